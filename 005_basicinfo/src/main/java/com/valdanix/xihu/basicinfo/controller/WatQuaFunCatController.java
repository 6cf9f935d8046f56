/*
 * Maps the /watQuaFunCat endpoints onto WatQuaFunCatService with a one-line delegation per
 * handler, returning each service result inside Result.success. Add, update and batch delete take
 * a validated JSON body over POST, while the two list calls are parameterless GETs. Nothing is
 * stored in the controller, so id generation and deletion rules come entirely from the service.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.WatQuaFunCatAddRequest;
import com.valdanix.xihu.basicinfo.dto.request.WatQuaFunCatUpdateRequest;
import com.valdanix.xihu.basicinfo.dto.response.WatQuaFunCatDTO;
import com.valdanix.xihu.basicinfo.service.WatQuaFunCatService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/watQuaFunCat")
@Api(tags = "水质站点功能类型")
public class WatQuaFunCatController {

    @Resource
    private WatQuaFunCatService watQuaFunCatService;

    @PostMapping("add")
    @ApiOperation(value = "新增")
    @OperationLog(action = "水质站点功能类型-新增")
    public Result<Long> add(@RequestBody @Valid WatQuaFunCatAddRequest req) {
        return Result.success(watQuaFunCatService.add(req));
    }

    @PostMapping("update")
    @ApiOperation(value = "修改")
    @OperationLog(action = "水质站点功能类型-修改")
    public Result<Long> update(@RequestBody @Valid WatQuaFunCatUpdateRequest req) {
        return Result.success(watQuaFunCatService.update(req));
    }

    @GetMapping("listAll")
    @ApiModelProperty(value = "查询所有")
    @OperationLog(action = "水质站点功能类型-查询所有")
    public Result<List<WatQuaFunCatDTO>> listAll() {
        return Result.success(watQuaFunCatService.listAll());
    }

    @GetMapping("listNames")
    @ApiModelProperty(value = "查询名称信息")
    @OperationLog(action = "水质站点功能类型-查询名称信息")
    public Result<List<WatQuaFunCatDTO>> listNames() {
        return Result.success(watQuaFunCatService.listNames());
    }

    @PostMapping("batchDelete")
    @ApiOperation(value = "批量删除")
    @OperationLog(action = "水质站点功能类型-批量删除")
    public Result<Boolean> batchDelete(@RequestBody @Valid BatchDeleteRequest request) {
        return Result.success(watQuaFunCatService.batchDelete(request));
    }

}
