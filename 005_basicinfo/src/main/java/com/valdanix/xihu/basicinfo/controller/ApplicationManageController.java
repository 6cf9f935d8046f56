/*
 * Exposes HTTP endpoints for versioned app packages: creating a version, listing all packages,
 * fetching the newest one for a given type, and redirecting a client to that newest package's
 * file. Every handler delegates to ApplicationManageService and wraps the outcome in
 * Result.success. Each handler also carries an operation-log action label.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dto.request.applicationManage.ApplicationManageRequest;
import com.valdanix.xihu.basicinfo.dto.response.applicationManage.ApplicationManageDTO;
import com.valdanix.xihu.basicinfo.service.ApplicationManageService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/applicationManage")
@Api(tags = "app应用版本包管理")
public class ApplicationManageController{

    @Resource
    private ApplicationManageService  applicationManageService ;

    @PostMapping("createNewVersion")
    @ApiOperation("创建新的版本")
    @OperationLog(action = "app应用版本包管理-创建新的版本")
    public Result<Boolean> createNewVersion(@RequestBody @Valid ApplicationManageRequest req){
        return Result.success(applicationManageService.createNewVersion(req));
    }

    @GetMapping("listAll")
    @ApiOperation("查询所有的包")
    @OperationLog(action = "app应用版本包管理-查询所有的包")
    public Result<List<ApplicationManageDTO>> listAll(){
        return Result.success(applicationManageService.listAll());
    }

    @GetMapping("newest")
    @ApiOperation("最新的包信息")
    @OperationLog(action = "app应用版本包管理-最新的包信息")
    public Result<ApplicationManageDTO> newest(Integer type){
        return Result.success(applicationManageService.newest(type));
    }

    @GetMapping("downloadNewest")
    @ApiOperation("下载最新的包")
    @OperationLog(action = "app应用版本包管理-下载最新的包")
    public Result downloadNewest(Integer type, HttpServletResponse response){
        ApplicationManageDTO lively = applicationManageService.newest(type);
        try {
            response.sendRedirect(lively.getFile().getPicurl());
        } catch (IOException e) {
            throw new UnifiedException("重定向失败！");
        }
        return Result.success();
    }

}
