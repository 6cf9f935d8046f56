/*
 * Serves the /watQuaFacCat endpoints, each of which hands its input straight to
 * WatQuaFacCatService and wraps whatever comes back in Result.success. Writes use POST with a JSON
 * body, and reads use GET with no parameters. The controller holds no state beyond the injected
 * service. Every handler carries an OperationLog action label naming the category and the
 * operation.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.WatQuaFacCatAddRequest;
import com.valdanix.xihu.basicinfo.dto.request.WatQuaFacCatUpdateRequest;
import com.valdanix.xihu.basicinfo.dto.response.WatQuaFacCatDTO;
import com.valdanix.xihu.basicinfo.service.WatQuaFacCatService;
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
@RequestMapping("/watQuaFacCat")
@Api(tags = "水质因子分类")
public class WatQuaFacCatController {

    @Resource
    private WatQuaFacCatService watQuaFacCatService;

    @PostMapping("add")
    @ApiOperation(value = "新增")
    @OperationLog(action = "水质因子分类-新增")
    public Result<Long> add(@RequestBody @Valid WatQuaFacCatAddRequest watQuaFacCatAddRequest) {
        return Result.success(watQuaFacCatService.add(watQuaFacCatAddRequest));
    }

    @PostMapping("update")
    @ApiOperation(value = "修改")
    @OperationLog(action = "水质因子分类-修改")
    public Result<Long> update(@RequestBody @Valid WatQuaFacCatUpdateRequest watQuaFacCatUpdateRequest) {
        return Result.success(watQuaFacCatService.update(watQuaFacCatUpdateRequest));
    }

    @GetMapping("listAll")
    @ApiModelProperty(value = "查询所有")
    @OperationLog(action = "水质因子分类-查询所有")
    public Result<List<WatQuaFacCatDTO>> listAll() {
        return Result.success(watQuaFacCatService.listAll());
    }

    @GetMapping("listNames")
    @ApiModelProperty(value = "查询名称信息")
    @OperationLog(action = "水质因子分类-查询名称信息")
    public Result<List<WatQuaFacCatDTO>> listNames() {
        return Result.success(watQuaFacCatService.listNames());
    }

    @PostMapping("batchDelete")
    @ApiOperation(value = "批量删除")
    @OperationLog(action = "水质因子分类-批量删除")
    public Result<Boolean> batchDelete(@RequestBody @Valid BatchDeleteRequest request) {
        return Result.success(watQuaFacCatService.batchDelete(request));
    }

}
