/*
 * Declares a river's greening-overview endpoints under /riverGreening: save, delete, detail by
 * river id or by id, paging and export. Each handler returns a success result with no data and
 * does not read its arguments. The @Valid and @RequestParam bindings still run before the body, so
 * a missing or invalid parameter is rejected by Spring.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dto.request.RiverGreeningPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.RiverGreeningSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.RiverGreeningDetail;
import com.valdanix.xihu.basicinfo.dto.response.RiverGreeningPage;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "河道-设施-绿化概况")
@RestController
@RequestMapping("/riverGreening")
public class RiverGreeningController {

    @PostMapping("save")
    @ApiOperation("保存绿化概况(新增和编辑)")
    @OperationLog(action = "河道-设施-绿化概况-保存绿化概况")
    public Result<RiverGreeningDetail> save(@RequestBody@Valid RiverGreeningSaveRequest request){
        // The validated request is not stored, and no RiverGreeningDetail is set on the result by
        // this method.
        return Result.success();
    }

    @DeleteMapping("delete")
    @ApiOperation("删除绿化概况")
    @OperationLog(action = "河道-设施-绿化概况-删除绿化概况")
    public Result<Boolean> delete(Integer id){
        // id has no @RequestParam, so Spring binds it as an optional query parameter. The body
        // does not use it.
        return Result.success();
    }

    @GetMapping("detailByRiverId")
    @ApiOperation("根据河道id绿化概况详情")
    @OperationLog(action = "河道-设施-绿化概况-根据河道id绿化概况详情")
    public Result<RiverGreeningDetail> detailByRiverId(@RequestParam("riverId")Integer riverId){
        return Result.success();
    }

    @GetMapping("detailById")
    @ApiOperation("根据id绿化概况详情")
    @OperationLog(action = "河道-设施-绿化概况-根据id绿化概况详情")
    public Result<RiverGreeningDetail> detailById(@RequestParam("id") Integer id){
        return Result.success();
    }

    @GetMapping("page")
    @ApiOperation("绿化概况分页")
    @OperationLog(action = "河道-设施-绿化概况-绿化概况分页")
    public Result<Page<RiverGreeningPage>> page(@Valid RiverGreeningPageRequest request){
        // The page request is bound from query parameters and validated, but no page is built.
        return Result.success();
    }

    @GetMapping("export")
    @ApiOperation("导出")
    @OperationLog(action = "河道-设施-绿化概况-导出")
    public Result export(@Valid RiverGreeningPageRequest request){
        // Nothing is written to the HTTP response; only a success result is sent.
        return Result.success();
    }

}
