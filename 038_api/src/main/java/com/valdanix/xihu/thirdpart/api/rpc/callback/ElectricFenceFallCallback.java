/*
 * Gives ElectricFenceApi a Spring bean whose six methods all return the inherited shared failure
 * result and never read their scenic, day-range or hour arguments. No remote call is made and no
 * state is held, so output does not vary with input: getDistribution for any day and hour 9
 * returns exactly the object that getRealtimeData returns.
 */
package com.valdanix.xihu.thirdpart.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.EleFenAgeDataDTO;
import com.valdanix.xihu.thirdpart.api.dto.EleFenCityDataDTO;
import com.valdanix.xihu.thirdpart.api.dto.EleFenDisDataDTO;
import com.valdanix.xihu.thirdpart.api.dto.EleFenGendarDataDTO;
import com.valdanix.xihu.thirdpart.api.dto.EleFenProvinceDataDTO;
import com.valdanix.xihu.thirdpart.api.dto.EleFenRealDataDTO;
import com.valdanix.xihu.thirdpart.api.rpc.ElectricFenceApi;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * description: 游客接口失败时api
 */
@Component
public class ElectricFenceFallCallback extends AbstractClientCallback implements ElectricFenceApi {


    /**
     * The same single static instance comes back from every fallback method in the package, so a
     * reference comparison against callbackResult can tell a fallback response apart.
     */
    @Override
    public Result<EleFenRealDataDTO> getRealtimeData(@RequestParam("scenicId") String scenicId) {
        return callbackResult;
    }

    @Override
    public Result<EleFenGendarDataDTO> getGendarData(@RequestParam("scenicId") String scenicId, @RequestParam("startDay") String startDay, @RequestParam("endDay") String endDay) {
        return callbackResult;
    }

    @Override
    public Result<List<EleFenAgeDataDTO>> getAgeData(@RequestParam("scenicId") String scenicId, @RequestParam("startDay") String startDay, @RequestParam("endDay") String endDay) {
        return callbackResult;
    }

    @Override
    public Result<List<EleFenCityDataDTO>> getTouristCity(@RequestParam("scenicId") String scenicId, @RequestParam("startDay") String startDay, @RequestParam("endDay") String endDay) {
        return callbackResult;
    }

    @Override
    public Result<List<EleFenProvinceDataDTO>> getTouristProvince(@RequestParam("scenicId") String scenicId, @RequestParam("startDay") String startDay, @RequestParam("endDay") String endDay) {
        return callbackResult;
    }

    @Override
    public Result<EleFenDisDataDTO> getDistribution(@RequestParam("scenicId") String scenicId, @RequestParam("day") String day, @RequestParam("hour") Integer hour) {
        return callbackResult;
    }
}
