/*
 * Exposes two GET endpoints under /test, and both return an empty success Result without calling
 * any of the injected beans.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.api.CuringInfoApiFeignClient;
import com.valdanix.xihu.basicinfo.dto.response.CuringInfoDTO;
import com.valdanix.xihu.basicinfo.helper.ArcgisTokenHelper;
import com.valdanix.xihu.basicinfo.job.RainFallJob;
import com.valdanix.xihu.basicinfo.job.StationJob;
import com.valdanix.xihu.basicinfo.rpc.CuringInfoApiImpl;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/test")
@Api(tags = "test")
public class TestController {
    private static final Logger log = LoggerFactory.getLogger(TestController.class);
    @Resource
    private CuringInfoApiImpl curingInfoApi;
    @Resource
    private CuringInfoApiFeignClient curingInfoApiFeignClient;
    @Resource
    private RainFallJob rainFallJob;
    @Resource
    private StationJob stationJob;
    @Resource
    private ArcgisTokenHelper arcgisTokenHelper;

    @ApiOperation(value = "do")
    @GetMapping(value = "/do")
    public Result exportYWaterContrast() {
        return Result.success();
    }

    @ApiOperation(value = "rpc接口")
    @GetMapping(value = "/test2")
    public Result<List<CuringInfoDTO>> test2(@RequestParam String start, @RequestParam String end) {
        return Result.success();
    }

}
