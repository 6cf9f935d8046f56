/*
 * Serves the monitoring-item group of one entity under /entityMonItmGrp, found either by the
 * entity's own id or by its type code plus relation id. Both handlers delegate to
 * EntityMonItmGrpService and wrap the single EntityMonItmGrp in a success Result.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dao.entity.EntityMonItmGrp;
import com.valdanix.xihu.basicinfo.dto.request.entity.EntityMonItmGrpRelationQueryRequest;
import com.valdanix.xihu.basicinfo.service.EntityMonItmGrpService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/entityMonItmGrp")
@Api(tags = "实体监测项分组")
public class EntityMonItmGrpController {

    @Resource
    private EntityMonItmGrpService entityMonItmGrpService;

    @GetMapping("queryByEntityId")
    @ApiOperation("查询实体对象的监测项分组")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "entityId", value = "实体对象id")
    })
    @OperationLog(action = "实体监测项分组-查询实体对象的监测项分组")
    public Result<EntityMonItmGrp> queryByEntityId(@RequestParam("entityId") Long entityId) {
        // entityId is mandatory here, and Spring rejects a missing or non-numeric value before the
        // service runs.
        return Result.success(entityMonItmGrpService.selectByEntityId(entityId));
    }

    @GetMapping("queryByRelation")
    @ApiOperation("查询实体对象的监测项分组")
    @OperationLog(action = "实体监测项分组-查询实体对象的监测项分组")
    public Result<EntityMonItmGrp> queryByRelationId(EntityMonItmGrpRelationQueryRequest req) {
        // The request object is bound from query parameters by name and is not validated, so an
        // absent entityTypeCode or relationId reaches the service as null.
        return Result.success(entityMonItmGrpService.selectByEntityTypeCodeAndRelationId(req.getEntityTypeCode(), req.getRelationId()));
    }
}
