/*
 * Declares a Feign client that reads electric-fence visitor statistics for one scenic area from
 * the "third-part" service with GET requests. The realtime call needs only scenicId. The gender,
 * age, source-city and source-province calls add a startDay and endDay range, and the distribution
 * call takes one day plus an hour. Every parameter travels in the query string, and
 * ElectricFenceFallCallback answers failed calls when Feign fallbacks are enabled.
 */
package com.valdanix.xihu.thirdpart.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.EleFenAgeDataDTO;
import com.valdanix.xihu.thirdpart.api.dto.EleFenCityDataDTO;
import com.valdanix.xihu.thirdpart.api.dto.EleFenDisDataDTO;
import com.valdanix.xihu.thirdpart.api.dto.EleFenGendarDataDTO;
import com.valdanix.xihu.thirdpart.api.dto.EleFenProvinceDataDTO;
import com.valdanix.xihu.thirdpart.api.dto.EleFenRealDataDTO;
import com.valdanix.xihu.thirdpart.api.rpc.callback.ElectricFenceFallCallback;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "third-part", fallback = ElectricFenceFallCallback.class)
public interface ElectricFenceApi {

    /**
     * 实时数据
     * @param scenicId
     * @return
     */
    @GetMapping(value = "feign/electricFence/getRealtime")
    Result<EleFenRealDataDTO> getRealtimeData(@RequestParam("scenicId") String scenicId);

    /**
     * 获取历史性别数据
     * @param scenicId
     * @param startDay
     * @param endDay
     * @return
     */
    @GetMapping(value = "feign/electricFence/getGendar")
    Result<EleFenGendarDataDTO> getGendarData(@RequestParam("scenicId") String scenicId, @RequestParam("startDay") String startDay, @RequestParam("endDay") String endDay);

    /**
     * 获取历史年龄数据
     * @param scenicId
     * @param startDay
     * @param endDay
     * @return
     */
    @GetMapping(value = "feign/electricFence/getAge")
    Result<List<EleFenAgeDataDTO>> getAgeData(@RequestParam("scenicId") String scenicId, @RequestParam("startDay") String startDay, @RequestParam("endDay") String endDay);

    /**
     * 获取游客来源城市
     * @param scenicId
     * @param startDay
     * @param endDay
     * @return
     */
    @GetMapping(value = "feign/electricFence/getTouristCity")
    Result<List<EleFenCityDataDTO>> getTouristCity(@RequestParam("scenicId") String scenicId, @RequestParam("startDay") String startDay, @RequestParam("endDay") String endDay);

    /**
     * 获取游客来源省份
     * @param scenicId
     * @param startDay
     * @param endDay
     * @return
     */
    @GetMapping(value = "feign/electricFence/getTouristProvince")
    Result<List<EleFenProvinceDataDTO>> getTouristProvince(@RequestParam("scenicId") String scenicId, @RequestParam("startDay") String startDay, @RequestParam("endDay") String endDay);

    /***
     * 获取分布密度
     * @param scenicId
     * @param day
     * @param hour
     * @return
     */
    @GetMapping(value = "feign/electricFence/getDistribution")
    Result<EleFenDisDataDTO> getDistribution(@RequestParam("scenicId") String scenicId, @RequestParam("day") String day, @RequestParam("hour") Integer hour);
}
