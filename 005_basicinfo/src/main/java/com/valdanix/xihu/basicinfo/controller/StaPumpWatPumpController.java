/*
 * Handles endpoints under /staPumpWatPump to save a pump station's water pump records in bulk or
 * one at a time, list them by station, read one and delete one. Both save handlers call overloaded
 * save methods of the injected StaPumpWatPumpService. The bulk handler passes the list and the
 * station id; the single handler passes one DTO. The other handlers forward their parameter and
 * wrap the service result in Result.success.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dto.request.station.StaPumpWatPumpSaveDTO;
import com.valdanix.xihu.basicinfo.dto.request.station.StaPumpWatPumpSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.station.StaPumpWatPumpDetailDTO;
import com.valdanix.xihu.basicinfo.service.StaPumpWatPumpService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.constraints.NotNull;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 泵站水泵信息 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/staPumpWatPump")
@Api(tags = "泵站水泵信息")
public class StaPumpWatPumpController {
    /**
     * Service shared by all handlers; the controller holds nothing else.
     */
    @Resource
    private StaPumpWatPumpService staPumpWatPumpService;

    @PostMapping("saveAll")
    @ApiOperation(value = "保存列表")
    @OperationLog(action = "泵站水泵信息-保存列表")
    public Result<List<StaPumpWatPumpDetailDTO>> saveAll(@RequestBody StaPumpWatPumpSaveRequest request){
        // A null station id is rejected with UnifiedException before the service is called, so the
        // bulk save never runs without a station.
        if (request.getStationId() == null) {
            throw new UnifiedException("站点id不能为空！");
        }

        // The list is passed on without a null or empty check, together with the station id taken
        // from the same request.
        return Result.success(staPumpWatPumpService.save(request.getList(),request.getStationId()));
    }

    @PostMapping("saveOne")
    @ApiOperation(value = "保存")
    @OperationLog(action = "泵站水泵信息-保存")
    public Result<StaPumpWatPumpDetailDTO> saveOne(@RequestBody StaPumpWatPumpSaveDTO request){
        // The single save always sets waterPumpNum to 1 before calling the service, overwriting
        // any value the client sent in that field.
        request.setWaterPumpNum(1);
        return Result.success(staPumpWatPumpService.save(request));
    }

    @GetMapping("listByStationId")
    @ApiOperation(value = "根据站点id获取列表")
    @OperationLog(action = "泵站水泵信息-根据站点id获取列表")
    public Result<List<StaPumpWatPumpDetailDTO>> listByStationId(@RequestParam("stationId") Long stationId){
        // @RequestParam defaults to required, so a request without stationId is rejected by Spring
        // before the service runs.
        return Result.success(staPumpWatPumpService.listByStationId(stationId));
    }

    @GetMapping("detail")
    @ApiOperation(value = "详情")
    @OperationLog(action = "泵站水泵信息-详情")
    public Result<StaPumpWatPumpDetailDTO> detail(@NotNull(message = "id不能为null！") @RequestParam("id") Long id){
        return Result.success(staPumpWatPumpService.detail(id));
    }

    /**
     * The id comes from the path, as in delete/7 for id 7; the service's Boolean is returned
     * inside the success wrapper.
     */
    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除")
    @OperationLog(action = "泵站水泵信息-删除")
    public Result<Boolean> delete(@NotNull(message = "id不能为null！") @PathVariable("id") Long id){
        return Result.success(staPumpWatPumpService.delete(id));
    }
}
