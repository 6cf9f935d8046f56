/*
 * Manages links between rivers and monitoring stations under /stationRiverRel, with bind, list and
 * delete endpoints. Each handler passes its input to StationRiverRelService and wraps the
 * service's return value in Result.success.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.request.StationRiverRelReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.MonitorStationInfoDTO;
import com.valdanix.xihu.basicinfo.service.StationRiverRelService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/stationRiverRel")
@Api(tags = "河道和监测站点关联")
public class StationRiverRelController {
    @Resource
    private StationRiverRelService stationRiverRelService;

    @PostMapping(value = "/bind")
    @ApiOperation(value = "绑定")
    @OperationLog(action = "河道和监测站点关联-绑定")
    public Result<Boolean> bind(@RequestBody StationRiverRelReqDTO relReqDTO){
       // The link details come from the JSON request body, and the service's boolean result is
       // returned to the caller.
       return Result.success(stationRiverRelService.bind(relReqDTO));
    }

    @GetMapping(value = "/relList")
    @ApiOperation(value = "监测站点列表")
    @ApiImplicitParams({
            // These Swagger entries put their description text in the type attribute. The text
            // states that type 1 means hydrological stations and type 2 means water-quality
            // stations.
            @ApiImplicitParam(name = "type", type = "类型：1水文、2水质"),
            @ApiImplicitParam(name = "riverId", type = "河道id")
    })
    @OperationLog(action = "河道和监测站点关联-监测站点列表")
    public Result<MonitorStationInfoDTO> relList(@RequestParam("type")Integer type, @RequestParam("riverId")Long riverId){
        return Result.success(stationRiverRelService.relList(type,riverId));
    }

    /**
     * Delete is exposed as a GET, and the link to remove is identified by the pair of station id
     * and river id.
     */
    @GetMapping(value = "/delete")
    @ApiOperation(value = "删除")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "stationId", type = "监测站id"),
            @ApiImplicitParam(name = "riverId", type = "河道id")
    })
    @OperationLog(action = "河道和监测站点关联-删除")
    public Result<Boolean> delete(@RequestParam("stationId")Long stationId, @RequestParam("riverId")Long riverId){
        return Result.success(stationRiverRelService.delete(stationId,riverId));
    }

}
