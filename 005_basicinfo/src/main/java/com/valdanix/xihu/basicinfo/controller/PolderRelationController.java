/*
 * Exposes polderRelation endpoints to create relations, delete them singly or in batch, and list
 * or page them. Each handler forwards to PolderRelationService and wraps the return value in
 * Result.success. The two body-based write endpoints run bean validation through @Valid before the
 * service is reached. list and page fill their request objects from query parameters.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.polder.PolderRelationListRequest;
import com.valdanix.xihu.basicinfo.dto.request.polder.PolderRelationPageRequest;
import com.valdanix.xihu.basicinfo.dto.response.polder.PolderRelationListDTO;
import com.valdanix.xihu.basicinfo.dto.response.polder.PolderRelationSaveListDTO;
import com.valdanix.xihu.basicinfo.service.PolderRelationService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 圩区关联
 */
@RestController
@RequestMapping("polderRelation")
@Api(tags = "圩区关联")
public class PolderRelationController {

	@Resource
	private PolderRelationService polderRelationService;

	/**
	 * 保存(新增)
	 */
	@PostMapping("save")
	@ApiOperation(value = "保存(新增)")
	@OperationLog(action = "圩区关联-保存(新增)")
	public Result<Boolean> save(@RequestBody @Valid PolderRelationSaveListDTO req) {
		// @Valid makes constraint violations on the body reject the request before save is called;
		// a valid body's result is the service's boolean.
		return Result.success(polderRelationService.save(req));
	}

	/**
	 * 批量删除
	 */
	@PostMapping("batchDelete")
	@ApiOperation(value = "批量删除")
	@OperationLog(action = "圩区关联-批量删除")
	public Result<Boolean> batchDelete(@RequestBody @Valid BatchDeleteRequest request) {
		// The batch request is validated the same way before batchDelete runs.
		return Result.success(polderRelationService.batchDelete(request));
	}

	/**
	 * 删除
	 */
	@GetMapping("delete/{id}")
	@ApiOperation(value = "删除")
	@OperationLog(action = "圩区关联-删除")
	public Result<Boolean> delete(@PathVariable("id") Long id) {
		// The id comes from the last path segment, so GET polderRelation/delete/5 calls delete(5).
		return Result.success(polderRelationService.delete(id));
	}

	/**
	 * 列表
	 *
	 */
	@GetMapping("list")
	@ApiOperation(value = "列表")
	@OperationLog(action = "圩区关联-列表")
	public Result<List<PolderRelationListDTO>> list(PolderRelationListRequest req) {
		// Without @RequestBody, the request object's fields are filled from query parameters by
		// name.
		return Result.success(polderRelationService.list(req));
	}

	/**
	 * 分页
	 *
	 */
	@GetMapping("page")
	@ApiOperation(value = "分页")
	@OperationLog(action = "圩区关联-分页")
	public Result<Page<PolderRelationListDTO>> page(PolderRelationPageRequest req) {
		// Bound from query parameters like list, but the service returns a page instead of a full
		// list.
		return Result.success(polderRelationService.page(req));
	}

}
