/*
 * Lists entity types under /entityType, filtered by the query parameters bound into
 * EntityTypeListRequest and fetched through EntityTypeService. The matching EntityType records are
 * returned inside a success Result.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dao.entity.EntityType;
import com.valdanix.xihu.basicinfo.dto.request.entity.EntityTypeListRequest;
import com.valdanix.xihu.basicinfo.service.EntityTypeService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/entityType")
@Api(tags = "主体类型")
public class EntityTypeController {

    @Resource
    private EntityTypeService entityTypeService;
    @GetMapping("list")
    @ApiOperation("查询类型列表")
    @OperationLog(action = "主体类型-查询类型列表")
    public Result<List<EntityType>> list(EntityTypeListRequest req) {
        // The three filters (category id, open flag and codes) are handed to the service as
        // separate arguments, and the service decides how a null filter is treated.
        return Result.success(entityTypeService.list(req.getCategoryId(), req.getIsOpen(), req.getCodes()));
    }
}
