/*
 * Reads and saves a station's transformer record through StaTransformerService. A query by station
 * id returns one StaTransformerDTO. A save endpoint accepts and returns the same DTO type. Both
 * wrap the service result in Result.success without further checks.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.response.station.StaTransformerDTO;
import com.valdanix.xihu.basicinfo.service.StaTransformerService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.validation.constraints.NotNull;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 变压器 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/staTransformer")
@Api(tags = "闸泵站-附属设施-变压器信息")
public class StaTransformerController {

    @Resource
    private StaTransformerService staTransformerService;

    @GetMapping("/findOneByStationId")
    @ApiOperation("根据站点id查询某一站点下的变压器信息")
    @OperationLog(action = "闸泵站-附属设施-变压器信息-根据站点id查询某一站点下的变压器信息")
    public Result<StaTransformerDTO> findOneByStationId(@NotNull(message = "站点id不能为空") @RequestParam(value = "stationId", required = true) Long stationId) {
        // The method returns a single DTO, not a list, so each station is treated as having one
        // transformer record.
        return Result.success(staTransformerService.findOneByStationId(stationId));
    }

    @PostMapping("/saveAndModify")
    @ApiOperation("新增和编辑")
    @OperationLog(action = "闸泵站-附属设施-变压器信息-新增和编辑")
    public Result<StaTransformerDTO> saveAndModify(@RequestBody StaTransformerDTO staTransformerDTO) {
        // The body is handed to the service unchanged; deciding between insert and update is left
        // entirely to the service.
        return Result.success(staTransformerService.saveAndModify(staTransformerDTO));
    }
}
