/*
 * Serves the control cabinets that belong to a gate or pump station: a list by station id, one
 * endpoint for both create and edit, and a delete by primary key. Each handler passes its input
 * straight to StaControlCabinetService and wraps the return in Result.success. The class keeps no
 * state beyond the injected service.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.response.station.StaControlCabinetDTO;
import com.valdanix.xihu.basicinfo.service.StaControlCabinetService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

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
 * 闸泵站-附属设施-控制柜 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/staControlCabinet")
@Api(tags = "闸泵站-附属设施-控制柜")
public class StaControlCabinetController {

    @Resource
    private StaControlCabinetService staControlCabinetService;

    @GetMapping("/listByStationId")
    @ApiOperation("根据站点id,查询某一站点下的控制柜列表")
    @OperationLog(action = "闸泵站-附属设施-控制柜-根据站点id,查询某一站点下的控制柜列表")
    public Result<List<StaControlCabinetDTO>> listByStationId(@NotNull(message = "stationId不能为空") @RequestParam(value = "stationId", required = true) Long stationId) {
        // required is true, so Spring rejects a request with no stationId before the service is
        // called; the list is whatever the service yields for that station.
        return Result.success(staControlCabinetService.listByStationId(stationId));
    }

    @PostMapping("/saveAndModify")
    @ApiOperation("新增和编辑")
    @OperationLog(action = "闸泵站-附属设施-新增和编辑")
    public Result<StaControlCabinetDTO> saveAndModify(@RequestBody StaControlCabinetDTO staControlCabinetDTO) {
        // The same DTO type is used for input and output, so the response carries the record as
        // the service returns it after saving.
        return Result.success(staControlCabinetService.saveAndModify(staControlCabinetDTO));
    }

    /**
     * Deletion is mapped to GET, so a plain link or query string can trigger it; the id parameter
     * must be present.
     */
    @GetMapping("/removeById")
    @ApiOperation("根据主键删除")
    @OperationLog(action = "闸泵站-附属设施-根据主键删除")
    public Result<Boolean> removeById(@NotNull(message = "id不能为空") @RequestParam(value = "id", required = true) Long id) {
        // The service method called is removeId; its Boolean result is wrapped as is.
        return Result.success(staControlCabinetService.removeId(id));
    }

}
