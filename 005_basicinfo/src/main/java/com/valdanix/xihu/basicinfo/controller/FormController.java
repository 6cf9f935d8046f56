/*
 * Exposes form definitions over HTTP: add, update, batch delete, paged and unpaged listing, and
 * lookup by id or by code. Every endpoint is a single call to FormService whose value is wrapped
 * in Result. The add, update and batch delete endpoints run bean validation on their JSON bodies
 * first, so a body that breaks its constraints never reaches the service.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dto.form.FormDTO;
import com.valdanix.xihu.basicinfo.dto.form.FormPageDTO;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.form.FormAddRequest;
import com.valdanix.xihu.basicinfo.dto.request.form.FormListRequest;
import com.valdanix.xihu.basicinfo.dto.request.form.FormPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.form.FormUpdateRequest;
import com.valdanix.xihu.basicinfo.service.FormService;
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
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 表单 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/form")
@Api(tags = "表单")
public class FormController {

    @Resource
    private FormService formService;

    @ApiOperation(value = "新增")
    @PostMapping(value = "add")
    @OperationLog(action = "表单-新增")
    public Result<Boolean> add(@RequestBody @Valid FormAddRequest req) {
        // The service's boolean outcome is returned as the data, so the caller reads success from
        // that value.
        return Result.success(formService.add(req));
    }

    @ApiOperation(value = "更新")
    @PostMapping(value = "update")
    @OperationLog(action = "表单-更新")
    public Result<Boolean> update(@RequestBody @Valid FormUpdateRequest req) {
        return Result.success(formService.update(req));
    }

    @ApiOperation(value = "批量删除")
    @PostMapping(value = "batchDelete")
    @OperationLog(action = "表单-批量删除")
    public Result<Boolean> batchDelete(@RequestBody @Valid BatchDeleteRequest request) {
        // The delete request is validated the same way as the add and update bodies before any
        // removal runs.
        return Result.success(formService.batchDelete(request));
    }

    @ApiOperation(value = "分页")
    @GetMapping(value = "page")
    @OperationLog(action = "表单-分页")
    public Result<Page<FormPageDTO>> page(FormPageRequest req) {
        // The page and list endpoints both bind their filters from query parameters and return
        // rows of the same FormPageDTO type; page wraps them in a MyBatis-Plus Page that also
        // carries the paging totals.
        return Result.success(formService.page(req));
    }

    @ApiOperation(value = "列表")
    @GetMapping(value = "list")
    @OperationLog(action = "表单-列表")
    public Result<List<FormPageDTO>> list(FormListRequest req) {
        return Result.success(formService.list(req));
    }

    @ApiOperation(value = "根据id获取表单信息")
    @GetMapping(value = "detail")
    @OperationLog(action = "表单-根据id获取表单信息")
    public Result<FormDTO> detail(@RequestParam Long id) {
        // @RequestParam makes id mandatory, so a request without it fails at binding before the
        // service runs.
        return Result.success(formService.detail(id));
    }

    @ApiOperation(value = "根据code获取表单信息")
    @GetMapping(value = "getByCode")
    @OperationLog(action = "表单-根据code获取表单信息")
    public Result<FormDTO> getByCode(@RequestParam String code) {
        // The code is also required, and lookup by code returns the same full FormDTO as lookup by
        // id.
        return Result.success(formService.getByCode(code));
    }
}
