/*
 * Reads and saves a sluice station's engineering information through StaWatGateProjService,
 * returning the service's Result objects unchanged. One endpoint looks up the record by station
 * id. The other saves a StaWatGateProjDTO.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.response.station.StaWatGateProjDTO;
import com.valdanix.xihu.basicinfo.service.StaWatGateProjService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 闸站基础表 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/staWatGateProj")
@Api(tags = "闸站-工程信息")
public class StaWatGateProjController {

    @Resource
    private StaWatGateProjService staWatGateProjService;


    @GetMapping("/findOneBySationId")
    @ApiOperation("根据站点id查找某一个水闸站下的工程信息")
    @OperationLog(action = "闸站-工程信息-根据站点id查找某一个水闸站下的工程信息")
    public Result<StaWatGateProjDTO> findOneBySationId (@RequestParam("stationId") Long stationId){
        // stationId is required by @RequestParam's default, so a request without it is rejected by
        // Spring before this method runs.
        return staWatGateProjService.findOneByStationId(stationId);
    }


    @PostMapping("/saveAndModify")
    @ApiOperation("新增和编辑")
    @OperationLog(action = "闸站-工程信息-新增和编辑")
    public Result saveAndModify(@RequestBody StaWatGateProjDTO staWatGateProjDTO){
        // The untyped Result from the service is passed back as it is, so the payload type of the
        // response depends entirely on the service.
        return staWatGateProjService.saveAndModify(staWatGateProjDTO);
    }
}
