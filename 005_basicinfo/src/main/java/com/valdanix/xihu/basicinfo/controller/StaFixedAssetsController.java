/*
 * Offers a station's fixed-asset record: fetch by station id, save from a DTO, and delete by id.
 * Unlike the other controllers here, these handlers return the service's Result objects directly.
 * Success or failure wrapping and any message are therefore decided inside StaFixedAssetsService.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dao.entity.StaFixedAssets;
import com.valdanix.xihu.basicinfo.dto.response.StaFixedAssetsDTO;
import com.valdanix.xihu.basicinfo.service.StaFixedAssetsService;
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
 * 固定资产 前端控制器
 * </p>
 *
 */
@Api(tags = "固定资产")
@RestController
@RequestMapping("/staFixedAssets")
public class StaFixedAssetsController {

    @Resource
    private StaFixedAssetsService staFixedAssetsService;

    @GetMapping("/findOneByStationId")
    @ApiOperation("详情")
    @OperationLog(action = "固定资产-详情")
    public Result<StaFixedAssets> findOneByStationId(@RequestParam Long stationId) {
        // stationId is required by Spring's default for @RequestParam, so a request without it
        // fails before reaching the service.
        return staFixedAssetsService.findOneByStationId(stationId);
    }

    @PostMapping("/saveAndModify")
    @ApiOperation("保存")
    @OperationLog(action = "固定资产-保存")
    public Result<StaFixedAssets> saveAndModify(@RequestBody StaFixedAssetsDTO dto) {
        // The input is a StaFixedAssetsDTO, but the response is typed as the StaFixedAssets
        // entity.
        return staFixedAssetsService.saveAndModify(dto);
    }

    @GetMapping("/remove")
    @ApiOperation("删除")
    @OperationLog(action = "固定资产-删除")
    public Result remove(@RequestParam Long id) {
        // The raw Result type leaves the type of the payload entirely to the service.
        return  staFixedAssetsService.remove(id);
    }

}
