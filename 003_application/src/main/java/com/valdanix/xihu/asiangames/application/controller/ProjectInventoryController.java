/*
 * Exposes project inventory operations: the full tree, paged query, save-or-modify, detail by id,
 * batch delete and children of a given parent. Handlers bind the request and validate it with
 * @Valid where declared. They then delegate to ProjectInventoryService and wrap the result in
 * Result.success. No handler reads the token header, so the service methods receive only request
 * data.
 */
package com.valdanix.xihu.asiangames.application.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.asiangames.application.service.ProjectInventoryService;
import com.valdanix.xihu.asiangames.dto.BatchDeleteRequest;
import com.valdanix.xihu.asiangames.dto.request.ProjectInventoryReq;
import com.valdanix.xihu.asiangames.dto.request.ProjectInventorySaveReq;
import com.valdanix.xihu.asiangames.dto.response.ProjectInventoryDTO;
import com.valdanix.xihu.asiangames.dto.response.ProjectInventoryTreeDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 亚运项目清单(ProjectInventory)
 */
@RestController
@RequestMapping("projectInventory")
@Api(tags = "亚运项目清单")
public class ProjectInventoryController {

    @Resource
    private ProjectInventoryService projectInventoryService;

    @GetMapping("tree")
    @ApiOperation("获取树")
    @OperationLog(action = "亚运项目清单-获取树")
    public Result<List<ProjectInventoryTreeDTO>> tree() {
        // Returns the tree with no filter; listByParentId below narrows the result to one parent
        // id.
        return Result.success(projectInventoryService.tree());
    }

    @GetMapping("page")
    @ApiOperation("分页")
    @OperationLog(action = "亚运项目清单-分页")
    public Result<Page<ProjectInventoryDTO>> page(@Valid ProjectInventoryReq request) {
        // ProjectInventoryReq is bound from query parameters and checked with @Valid before the
        // service pages it.
        return Result.success(projectInventoryService.page(request));
    }

    @PostMapping("saveAndModify")
    @ApiOperation("新增和修改")
    @OperationLog(action = "亚运项目清单-新增和修改")
    public Result<ProjectInventorySaveReq> saveAndModify(@RequestBody @Valid ProjectInventorySaveReq request) {
        // The body is validated first; the object the service's save returns, not the incoming
        // body, is sent back.
        return Result.success(projectInventoryService.save(request));
    }

    @GetMapping("detail")
    @ApiOperation("详情")
    @OperationLog(action = "亚运项目清单-详情")
    public Result<ProjectInventoryDTO> detail(@RequestParam @NotNull Long id) {
        // A missing id is rejected at binding because @RequestParam is required by default.
        return Result.success(projectInventoryService.detail(id));
    }

    @PostMapping("deleteBatches")
    @ApiOperation("批量删除")
    @OperationLog(action = "亚运项目清单-批量删除")
    public Result<Boolean> deleteBatches(@RequestBody BatchDeleteRequest request) {
        // This body has no @Valid, so its id list is forwarded to del as sent, including null or
        // empty.
        return Result.success(projectInventoryService.del(request.getIds()));
    }

    @GetMapping("listByParentId")
    @ApiOperation("根据父id查询")
    @ApiImplicitParams({
            // Swagger documentation only; binding comes from @RequestParam.
            @ApiImplicitParam(name = "parentId", value = "父id")
    })
    @OperationLog(action = "亚运项目清单-根据父id查询")
    public Result<List<ProjectInventoryDTO>> listByParentId(@RequestParam Long parentId){
        // parentId is a required query parameter; the list is returned exactly as the service
        // builds it.
        List<ProjectInventoryDTO> list = projectInventoryService.listByParentId(parentId);
        return Result.success(list);
    }
}
