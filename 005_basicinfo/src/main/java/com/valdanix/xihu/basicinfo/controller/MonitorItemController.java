/*
 * Serves read-only GET lookups of MonitorItem entities under /monitorItem. Items can be selected
 * by a bound filter object, by entity type code, by entity type code plus relation id, or by
 * entity id. Each method hands its input straight to MonitorItemService and wraps the resulting
 * list in Result.success. The controller adds no filtering or checks of its own beyond Spring's
 * parameter binding.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dao.entity.MonitorItem;
import com.valdanix.xihu.basicinfo.dto.request.monitor.MonitorItemListRequest;
import com.valdanix.xihu.basicinfo.service.MonitorItemService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/monitorItem")
@Api(tags = "监测项")
public class MonitorItemController {

    @Resource
    private MonitorItemService monitorItemService;

    @GetMapping("list")
    @ApiOperation("列表")
    @OperationLog(action = "监测项-列表")
    public Result<List<MonitorItem>> list(MonitorItemListRequest req) {
        // The filter object is bound from query parameters without @Valid, so no bean-validation
        // constraints are checked here, and parameters that are left out are simply not set on it.
        return Result.success(monitorItemService.list(req));
    }

    @GetMapping("listByEntityTypeCode")//根据实体类型编码
    @ApiOperation("根据实体类型编码查询")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "entityTypeCode", value = "实体类型编码"),
    })
    @OperationLog(action = "监测项-根据实体类型编码查询")
    public Result<List<MonitorItem>> listByEntityTypeCode(@RequestParam("entityTypeCode")String entityTypeCode) {
        // entityTypeCode is a required @RequestParam, so Spring rejects a request that omits it
        // before this method runs.
        return Result.success(monitorItemService.listByEntityTypeCode(entityTypeCode));
    }

    @GetMapping("listByEntityTypeCodeAndRelationId")//根据实体类型编码 和 关联id
    @ApiOperation("根据实体类型编码和关联id查询")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "entityTypeCode", value = "实体类型编码"),
            @ApiImplicitParam(name = "relationId", value = "关联id"),
    })
    @OperationLog(action = "监测项-根据实体类型编码和关联id查询")
    public Result<List<MonitorItem>> listByEntityTypeCodeAndRelationId(@RequestParam("entityTypeCode")String entityTypeCode,
                                                                       @RequestParam("relationId")Long relationId) {
        // Both parameters are required. relationId must convert to a Long, so a non-numeric value
        // fails binding. The service call is named as a get, but it still returns a list.
        return Result.success(monitorItemService.getByEntityTypeCodeAndRelationId(entityTypeCode, relationId));
    }

    @GetMapping("listByEntityId")//根据实体id
    @ApiOperation("根据实体id查询")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "entityId", value = "实体id")
    })
    @OperationLog(action = "监测项-根据实体id查询")
    public Result<List<MonitorItem>> listByEntityId(@RequestParam("entityId")Long entityId) {
        return Result.success(monitorItemService.getByEntityId(entityId));
    }

}
