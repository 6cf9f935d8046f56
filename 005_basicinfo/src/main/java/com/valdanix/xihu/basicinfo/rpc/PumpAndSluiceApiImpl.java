/*
 * Exposes two GET endpoints under feign/listAll, sluiceAll and pumpAll, each returning every
 * record from one service without any filter. Sluice gate data comes from StaWatGateInfoService
 * and pump station data from StaPumpService, and neither endpoint takes parameters.
 */
package com.valdanix.xihu.basicinfo.rpc;

import com.valdanix.xihu.basicinfo.api.PumpAndSluiceApi;
import com.valdanix.xihu.basicinfo.dto.response.StaWatGateInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StaPumpPageDTO;
import com.valdanix.xihu.basicinfo.service.StaPumpService;
import com.valdanix.xihu.basicinfo.service.StaWatGateInfoService;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("feign/listAll")
@Api(tags = "闸站和闸泵站查询-内部接口")
public class PumpAndSluiceApiImpl implements PumpAndSluiceApi {
    @Resource
    private StaWatGateInfoService stationGateInfoService;

    @Resource
    private StaPumpService staPumpService;

    /**
     * The full path is feign/listAll/sluiceAll, because the class mapping and the method mapping
     * are joined.
     */
    @GetMapping("sluiceAll")
    public Result<List<StaWatGateInfoDTO>> listSluiceAll() {
        return Result.success(stationGateInfoService.listAll());
    }

    /**
     * The full path is feign/listAll/pumpAll, and the whole service list is returned.
     */
    @GetMapping("pumpAll")
    public Result<List<StaPumpPageDTO>> listPumpAll() {
        return Result.success(staPumpService.listAll());
    }
}
