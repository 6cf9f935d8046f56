/*
 * Manages links between entities under /entityRelation. POST bind and unbind take the same JSON
 * body and return the service's boolean outcome, while GET list and listEntityType bind query
 * parameters into request objects and return DTO lists. Every handler delegates directly to
 * EntityRelationService and records its action through OperationLog.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.request.entity.EntityRelationBindRequest;
import com.valdanix.xihu.basicinfo.dto.request.entity.EntityRelationListRequest;
import com.valdanix.xihu.basicinfo.dto.request.entity.EntityRelationTypeRequest;
import com.valdanix.xihu.basicinfo.dto.response.entity.EntityRelationInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.entity.EntityRelationTypeDTO;
import com.valdanix.xihu.basicinfo.service.EntityRelationService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 实体关系控制器
 * </p>
 */
@RestController
@RequestMapping("/entityRelation")
@Api(tags = "实体对象关联")
public class EntityRelationController {

    @Resource
    private EntityRelationService entityRelationService;

    @PostMapping(value = "bind")
    @ApiOperation(value = "绑定")
    @OperationLog(action = "实体对象关联-绑定")
    public Result<Boolean> bind(@RequestBody @Valid EntityRelationBindRequest req) {
        // @Valid runs bean validation on the body first, so a request that breaks its constraints
        // fails before any link is written.
        return Result.success(entityRelationService.bind(req));
    }

    @PostMapping(value = "unbind")
    @ApiOperation(value = "解绑")
    @OperationLog(action = "实体对象关联-解绑")
    public Result<Boolean> unbind(@RequestBody @Valid EntityRelationBindRequest req) {
        // Uses the same request type as bind, so the fields that identify a link to create also
        // identify the link to remove.
        return Result.success(entityRelationService.unbind(req));
    }

    @GetMapping(value = "list")
    @ApiOperation(value = "列表")
    @OperationLog(action = "实体对象关联-列表")
    public Result<List<EntityRelationInfoDTO>> list(EntityRelationListRequest req) {
        // Unlike listEntityType, this query object carries no @Valid, so its fields are passed to
        // listAll without constraint checks.
        return Result.success(entityRelationService.listAll(req));
    }

    @GetMapping(value = "listEntityType")
    @ApiOperation(value = "获取站点类型列表")
    @OperationLog(action = "实体对象关联-获取站点类型列表")
    public Result<List<EntityRelationTypeDTO>> listEntityType(@Valid EntityRelationTypeRequest req) {
        return Result.success(entityRelationService.listEntityType(req));
    }

}
