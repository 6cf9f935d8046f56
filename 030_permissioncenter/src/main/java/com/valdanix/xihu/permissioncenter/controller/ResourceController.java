/*
 * Exposes the resource menu over HTTP under /resource: the full tree, the direct children of one
 * node, saving a node and deleting a batch of nodes. Each handler wraps the ResourceService result
 * in Result.success and is recorded through the OperationLog aspect.
 */
package com.valdanix.xihu.permissioncenter.controller;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;
import com.valdanix.xihu.permissioncenter.api.BatchDeleteRequest;
import com.valdanix.xihu.permissioncenter.api.dto.ResourceDTO;
import com.valdanix.xihu.permissioncenter.api.dto.ResourceSaveDTO;
import com.valdanix.xihu.permissioncenter.service.ResourceService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/resource")
@Api(tags = "资源菜单")
public class ResourceController {

    @Resource
    private ResourceService resourceService;

    @GetMapping("tree")
    @ApiOperation(value = "获取资源菜单树")
    @OperationLog(action = "资源菜单-获取资源菜单树")
    public Result<List<ResourceDTO>> tree(@RequestHeader("token") String token) {
        return Result.success(resourceService.tree());
    }

    @GetMapping("children")
    @ApiOperation(value = "获取资源菜单子节点")
    @OperationLog(action = "资源菜单-获取资源菜单子节点")
    public Result<List<ResourceDTO>> children(@RequestHeader("token") String token, @RequestParam("id") Long id) {
        // The id query parameter is also required, and a missing or non-numeric id fails binding.
        return Result.success(resourceService.children(id));
    }

    @PostMapping("save")
    @ApiOperation(value = "保存菜单")
    @OperationLog(action = "资源菜单-保存菜单")
    public Result<Long> save(@RequestHeader("token") String token, @Valid @RequestBody ResourceSaveDTO saveDTO) {
        // Because of @Valid, a body that breaks its constraints never reaches this call; the
        // returned Long is whatever the service's save yields.
        return Result.success(resourceService.save(saveDTO));
    }

    @PostMapping("batchDelete")
    @ApiOperation(value = "批量删除")
    @OperationLog(action = "资源菜单-批量删除")
    public Result<Boolean> batchDelete(@RequestHeader("token") String token, @Valid @RequestBody BatchDeleteRequest request){
        return Result.success(resourceService.batchDelete(request));
    }

}
