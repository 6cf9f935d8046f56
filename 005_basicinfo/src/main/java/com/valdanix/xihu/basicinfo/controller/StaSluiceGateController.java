/*
 * Exposes read, write and delete endpoints for the gates of a sluice or pump station, all
 * delegating to StaSluiceGateService and wrapping its return value in Result.success. Lookup and
 * deletion take a single gate id from the query string, and listing takes a station id. Writes
 * accept either one gate request or a list tied to one station. Only the list save checks its
 * input here: it rejects a missing station id before the service is called.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dto.request.station.StaSluiceGateListReq;
import com.valdanix.xihu.basicinfo.dto.request.station.StaSluiceGateReq;
import com.valdanix.xihu.basicinfo.dto.response.station.StaSluiceGateDTO;
import com.valdanix.xihu.basicinfo.service.StaSluiceGateService;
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
 * 闸门信息表 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/staSluiceGate")
@Api(tags = "闸泵站-闸门信息")
public class StaSluiceGateController {

    @Resource
    private StaSluiceGateService staSluiceGateService;


    @GetMapping("/findOneById")
    @ApiOperation("根据主键查询闸门信息")
    @OperationLog(action = "闸泵站-闸门信息-根据主键查询闸门信息")
    public Result<StaSluiceGateDTO> findOneById (@NotNull(message = "id不能为空") @RequestParam(value = "id", required = true) Long id){
        // The DTO the service returns is wrapped as it is, so a gate that is not found reaches the
        // caller as whatever the service yields for it.
        return Result.success(staSluiceGateService.findOneById(id));
    }

    @GetMapping("/findAllByList")
    @ApiOperation("根据站点id,查询该站点下的闸门信息列表")
    @OperationLog(action = "闸泵站-闸门信息-根据站点id,查询该站点下的闸门信息列表")
    public Result<List<StaSluiceGateDTO>> findAllByList (@NotNull(message = "stationId不能为空") @RequestParam(value = "stationId", required = false) Long stationId){
        return Result.success(staSluiceGateService.findAllByList(stationId));
    }

    @PostMapping("/saveAndModifyList")
    @ApiOperation("新增和编辑（列表）")
    @OperationLog(action = "闸泵站-闸门信息-新增和编辑（列表）")
    public Result<List<StaSluiceGateDTO>> saveAndModifyList (@RequestBody StaSluiceGateListReq staSluiceGateListReq){
        // The station id comes from the wrapper body, not from the individual gate entries, so
        // every gate in the list is saved against this one station.
        Long stationId = staSluiceGateListReq.getStationId();
        // A null station id stops the request with UnifiedException before the service runs; the
        // gate list itself is not checked, so a null or empty list is passed through.
        if (stationId == null) {
            throw new UnifiedException("站点id不能为空！");
        }
        List<StaSluiceGateReq> list = staSluiceGateListReq.getSluiceGateReqList();
        return Result.success(staSluiceGateService.saveAndModifyALl(list,stationId));
    }

    @PostMapping("saveAndModifyOne")
    @ApiOperation("新增和编辑（单个闸门信息）")
    @OperationLog(action = "闸泵站-闸门信息-新增和编辑（单个闸门信息）")
    public Result<StaSluiceGateDTO> saveAndModifyOne (@RequestBody StaSluiceGateReq staSluiceGateReq){
        // Unlike the list save, no station id check happens here; the body goes to the service
        // unchanged.
        return Result.success(staSluiceGateService.saveAndModifyOne(staSluiceGateReq));
    }

    @GetMapping("/removeById")
    @ApiOperation("根据主键删除")
    @OperationLog(action = "闸泵站-闸门信息-根据主键删除")
    public Result<Boolean> removeById (@NotNull(message = "id不能为空") @RequestParam(value = "id", required = true) Long id){
        // The Boolean from the service's rmoveById becomes the response data.
        return Result.success(staSluiceGateService.rmoveById(id));
    }


}
