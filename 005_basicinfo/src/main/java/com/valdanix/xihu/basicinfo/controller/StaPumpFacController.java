/*
 * Exposes REST endpoints under /staPumpFac to read, save and delete a pump station's
 * electromechanical and auxiliary equipment records. Each handler takes a primary key, a station
 * id or a request body and passes it unchanged to the injected StaPumpFacService. It then wraps
 * whatever the service returns in Result.success, so lookups, persistence and any checks on
 * request bodies happen in the service. The handlers share no state beyond that service and need
 * no particular call order.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.request.station.StaPumpFacListReq;
import com.valdanix.xihu.basicinfo.dto.response.station.StaPumpFacDTO;
import com.valdanix.xihu.basicinfo.service.StaPumpFacService;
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
 * @description 泵站机电设备及其辅助设备
 */
@RestController
@RequestMapping(value = "/staPumpFac")
@Api(tags = "泵站-机电设备及其辅助设备")
public class StaPumpFacController {

    @Resource
    private StaPumpFacService staPumpFacService;

    /**
     * With required = true, Spring rejects a request that has no id parameter before this method
     * runs, so the service is never reached without an id value.
     */
    @GetMapping("/findOneById")
    @ApiOperation(value = "根据主键id查询单个机电设备及其辅助设备信息")
    @OperationLog(action = "泵站-机电设备及其辅助设备-根据主键id查询单个机电设备及其辅助设备信息")
    public Result<StaPumpFacDTO> findOneById(@NotNull(message = "id不能为空") @RequestParam(value = "id", required = true) Long id) {
        return Result.success(staPumpFacService.findOneById(id));
    }

    /**
     * Returns the records of one station; whatever list the service produces, an empty one
     * included, is wrapped as is.
     */
    @GetMapping("/findAllByList")
    @ApiOperation(value = "根据泵站id,查询某一泵站下的机电设备及其辅助设备列表")
    @OperationLog(action = "泵站-机电设备及其辅助设备-据泵站id,查询某一泵站下的机电设备及其辅助设备列表")
    public Result<List<StaPumpFacDTO>> findALlByList(@NotNull(message = "站点id不能为空") @RequestParam(value = "stationId", required = true) Long stationId) {
        return Result.success(staPumpFacService.findAllByList(stationId));
    }

    /**
     * One endpoint serves both insert and update; the service decides which applies, and the
     * controller passes the body through without checks.
     */
    @PostMapping("/saveAndModifyOne")
    @ApiOperation(value = "新增和编辑（单个泵站的机电设备及其辅助设备信息）")
    @OperationLog(action = "泵站-机电设备及其辅助设备-新增和编辑（单个泵站的机电设备及其辅助设备信息）")
    public Result<StaPumpFacDTO> saveAndModifyOne(@RequestBody StaPumpFacDTO staPumpFacDTO) {
        return Result.success(staPumpFacService.saveAndModifyOne(staPumpFacDTO));
    }

    /**
     * The whole list request, station id included, goes to the service; unlike the hydraulic
     * building batch save, no station id check is made at this level.
     */
    @PostMapping("/saveAndModifyList")
    @ApiOperation(value = "新增和编辑（泵站的机电设备及其辅助设备列表）")
    @OperationLog(action = "泵站-机电设备及其辅助设备-新增和编辑（泵站的机电设备及其辅助设备列表）")
    public Result<List<StaPumpFacDTO>> saveAndModifyList(@RequestBody StaPumpFacListReq staPumpFacListReq) {
        return Result.success(staPumpFacService.saveAndModifyList(staPumpFacListReq));
    }

    /**
     * Deletion uses GET; the Boolean from the service is put inside the success wrapper rather
     * than turned into an error response.
     */
    @GetMapping("/removeById")
    @ApiOperation(value = "根据主键删除单个机电设备及其辅助设备信息")
    @OperationLog(action = "泵站-机电设备及其辅助设备-根据主键删除单个机电设备及其辅助设备信息")
    public Result<Boolean> removeById(@NotNull(message = "主键id不能为空") @RequestParam(value = "id", required = true) Long id) {
        return Result.success(staPumpFacService.removeById(id));
    }

    /**
     * Removes every equipment record of the given station in one service call, and the Boolean
     * outcome is wrapped the same way.
     */
    @GetMapping("/removeByStationId")
    @ApiOperation(value = "根据站点id,删除该站点下的机电设备及其辅助设备列表")
    @OperationLog(action = "泵站-机电设备及其辅助设备-根据站点id,删除该站点下的机电设备及其辅助设备列表")
    public Result<Boolean> removeByStationId(@NotNull(message = "站点id不能为空") @RequestParam(value = "stationId", required = true) Long stationId) {
        return Result.success(staPumpFacService.removeByStationId(stationId));
    }

}
