/*
 * Serves REST endpoints under /staPumpHydBld to list, fetch, save and delete a pump station's
 * hydraulic structure records. Every handler forwards its parameter or body to the injected
 * StaPumpHydBldService and returns the service result inside Result.success. The batch save is the
 * only handler with a check of its own: it throws UnifiedException for a missing station id before
 * the service is reached. It then hands the service the list and the station id as two separate
 * arguments.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dto.request.station.StaPumpHydBldListReq;
import com.valdanix.xihu.basicinfo.dto.response.station.StaPumpHydBldDTO;
import com.valdanix.xihu.basicinfo.service.StaPumpHydBldService;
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
* @Description 泵站-水工建筑物
*/
@RestController
@RequestMapping(value = "/staPumpHydBld")
@Api(tags = "泵站-水工建筑物")
public class StaPumpHydBldController {
    /**
     * Injected service shared by all handlers; the controller itself keeps no state between
     * requests.
     */
    @Resource
    private StaPumpHydBldService staPumpHydBldService;

    /**
     * Station id is required by Spring; the list from the service, possibly empty, is returned
     * wrapped.
     */
    @GetMapping("/findAllByList")
    @ApiOperation(value = "根据站点id,查询该站点下的水工建筑列表")
    @OperationLog(action = "泵站-水工建筑物-根据站点id,查询该站点下的水工建筑列表")
    public Result<List<StaPumpHydBldDTO>> findAllByList(@NotNull(message = "站点id不能为空") @RequestParam(value = "stationId", required = true) Long stationId) {
        return Result.success(staPumpHydBldService.findALlByList(stationId));
    }


    /**
     * Lookup by primary key; a missing id parameter is rejected by Spring before the service is
     * called.
     */
    @GetMapping("/findOneById")
    @ApiOperation(value = "根据主键id查询水工建筑")
    @OperationLog(action = "泵站-水工建筑物-根据主键id查询水工建筑")
    public Result<StaPumpHydBldDTO> findOneById(@NotNull(message = "id不能为空") @RequestParam(value = "id", required = true) Long id){
        return Result.success(staPumpHydBldService.findOneById(id));
    }

    @PostMapping("/saveAndModifyList")
    @ApiOperation(value = "新增和编辑列表")
    @OperationLog(action = "泵站-水工建筑物-新增和编辑列表")
    public Result<List<StaPumpHydBldDTO>> saveAndModifyList(@RequestBody StaPumpHydBldListReq staPumpHydBldListReq){
        // A null station id ends the request here with UnifiedException, so saveAndModifyAll never
        // receives a null station; the list itself goes on with no null or empty check.
        if(staPumpHydBldListReq.getStationId() == null) throw new UnifiedException("站点id不能为空");
        // The list and the station id are unpacked from the request, so the service gets the
        // station as its own argument rather than from each element.
        return Result.success(staPumpHydBldService.saveAndModifyAll(staPumpHydBldListReq.getList(), staPumpHydBldListReq.getStationId()));
    }

    /**
     * Single save takes the DTO as sent, with no station id check at this level; insert or update
     * is left to the service.
     */
    @PostMapping("/saveAndModifyOne")
    @ApiOperation(value = "新增和编辑单个水工建筑物")
    @OperationLog(action = "泵站-水工建筑物-新增和编辑单个水工建筑物")
    public Result<StaPumpHydBldDTO> saveAndModifyOne(@RequestBody StaPumpHydBldDTO staPumpHydBldDTO){
        return Result.success(staPumpHydBldService.saveAndModifyOne(staPumpHydBldDTO));
    }

    /**
     * Delete by primary key through the service's removeId; its Boolean result is returned inside
     * the success wrapper.
     */
    @GetMapping("/removeById")
    @ApiOperation(value = "根据水工建筑主键删除")
    @OperationLog(action = "泵站-水工建筑物-根据水工建筑主键删除")
    public Result<Boolean> removeById(@NotNull(message = "id不能为空") @RequestParam(value = "id", required = true) Long id){
        return Result.success(staPumpHydBldService.removeId(id));
    }

    /**
     * Removes all hydraulic structures of one station in a single service call.
     */
    @GetMapping("/removeByStationId")
    @ApiOperation(value = "根据站点id,删除该站点下的所有水工建筑物")
    @OperationLog(action = "泵站-水工建筑物-根据站点id,删除该站点下的所有水工建筑物")
    public Result<Boolean> removeByStationId(@NotNull(message = "站点id不能为空") @RequestParam(value = "stationId", required = true) Long stationId){
        return Result.success(staPumpHydBldService.removeByStationId(stationId));
    }

}
