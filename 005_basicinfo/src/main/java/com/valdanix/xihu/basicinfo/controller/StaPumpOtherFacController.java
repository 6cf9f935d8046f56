/*
 * Provides endpoints under /staPumpOtherFac to save, list by station, read and delete a pump
 * station's other facility records. Each handler hands its body, station id or id to the injected
 * StaPumpOtherFacService and wraps the return value in Result.success. The save body is marked
 * @Valid, so Spring checks its declared constraints before the service runs.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.request.station.StaPumpOtherFacSaveDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StaPumpOtherFacDetailDTO;
import com.valdanix.xihu.basicinfo.service.StaPumpOtherFacService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;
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
 * 泵站其他设施 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/staPumpOtherFac")
@Api(tags = "泵站其他设施")
public class StaPumpOtherFacController {
    /**
     * Injected service that every handler below delegates to; no other state is kept.
     */
    @Resource
    private StaPumpOtherFacService staPumpOtherFacService;

    /**
     * The same endpoint serves new and existing records; the service returns the saved record as a
     * detail DTO.
     */
    @PostMapping("save")
    @ApiOperation(value = "保存")
    @OperationLog(action = "泵站其他设施-保存")
    public Result<StaPumpOtherFacDetailDTO> save(@RequestBody @Valid StaPumpOtherFacSaveDTO request){
        return Result.success(staPumpOtherFacService.save(request));
    }

    /**
     * Station id is a required query parameter; the service list is returned wrapped whether empty
     * or not.
     */
    @GetMapping("listByStationId")
    @ApiOperation(value = "根据泵站id查询列表")
    @OperationLog(action = "泵站其他设施-根据泵站id查询列表")
    public Result<List<StaPumpOtherFacDetailDTO>> listByStationId(@NotNull(message = "站点id不能为空！") @RequestParam("stationId") Long stationId){
        return Result.success(staPumpOtherFacService.listByStationId(stationId));
    }

    @GetMapping("detail")
    @ApiOperation(value = "详情")
    @OperationLog(action = "泵站其他设施-详情")
    public Result<StaPumpOtherFacDetailDTO> detail(@NotNull(message = "id不能为空！") @RequestParam("id") Long id){
        return Result.success(staPumpOtherFacService.detail(id));
    }

    /**
     * The id is taken from the path, so GET delete/5 targets the record with id 5; the Boolean
     * outcome is wrapped as success whatever its value.
     */
    @GetMapping("delete/{id}")
    @ApiOperation(value = "删除")
    @OperationLog(action = "泵站其他设施-删除")
    public Result<Boolean> delete(@NotNull(message = "id不能为空！") @PathVariable("id") Long id){
        return Result.success(staPumpOtherFacService.delete(id));
    }
}
