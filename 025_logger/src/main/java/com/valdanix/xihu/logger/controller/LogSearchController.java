/*
 * Exposes two query endpoints under /logSearch. Each one passes its request parameters unchanged
 * to OperateLogService and wraps the outcome in Result.success. Each handler also carries an
 * OperationLog action label, so use of the search is itself marked for operation logging.
 */
package com.valdanix.xihu.logger.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;
import com.valdanix.xihu.logger.api.dto.response.StaffAccountDTO;
import com.valdanix.xihu.logger.dao.entity.OperateLog;
import com.valdanix.xihu.logger.service.OperateLogService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.time.LocalDateTime;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 *日志查询
 **/

@RestController
@RequestMapping("/logSearch")
@Api(tags = "日志查询")
public class LogSearchController {
    /**
     * The only collaborator, and it holds all the query logic.
     */
    @Resource
    private OperateLogService operateLogService;

    @ApiOperation(value = "分页")
    @GetMapping("page")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "startTime" , value = "开始日期" ,required = true) ,
            @ApiImplicitParam(name = "endTime" , value = "结束日期" ,required = true) ,
            @ApiImplicitParam(name = "account" , value = "账户名" ,required = true) ,
    })
    @OperationLog(action="日志查询-分页")
    public Result<Page<OperateLog>> page(@RequestParam("startTime") LocalDateTime startTime, @RequestParam("endTime") LocalDateTime endTime, @RequestParam String account,
                                         @RequestParam(name = "size",required = false)Long size  , @RequestParam(name = "current",required = false)Long current){
        // startTime, endTime and account are required here, but size and current may be absent, in
        // which case the service keeps the default paging. For example, current=3 with size=20
        // asks for rows 41 to 60 of the newest-first list.
        return Result.success(operateLogService.page( startTime , endTime , account  , size ,current));
    }


    @ApiOperation(value = "账号下拉")
    @GetMapping("accountList")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "account" , value = "账户名" ,required = true)
    })
    @OperationLog(action="日志查询-账号下拉")
    public Result<List<StaffAccountDTO>> accountList(@RequestParam String account){
        // Matching on account is done by the mapper's SQL, so this method adds no filtering of its
        // own.
        return Result.success(operateLogService.accountList(account));
    }
}
