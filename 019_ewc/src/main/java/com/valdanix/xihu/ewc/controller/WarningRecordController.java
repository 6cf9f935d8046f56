/*
 * Serves warning-record queries. There are four endpoints, each a thin pass-through to
 * WarningRecordService: the result is wrapped in Result.success and the call is recorded by
 * @OperationLog. listTop10 and findList fill a WarningRecordListRequest from query parameters,
 * while pageByInfoId reads its filter from a JSON body.
 */
package com.valdanix.xihu.ewc.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.WarnInfoNumDTO;
import com.valdanix.xihu.ewc.api.dto.WarningRecordDTO;
import com.valdanix.xihu.ewc.api.dto.WarningRecordListRequest;
import com.valdanix.xihu.ewc.api.dto.WarningRecordReq;
import com.valdanix.xihu.ewc.service.WarningRecordService;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 预警记录前端控制器
 *
 */
@RestController
@RequestMapping("/warningRecord")
@Api(tags = "预警记录")
public class WarningRecordController {

    @Resource
    private WarningRecordService warningRecordService;

    /**
     * The Swagger label says the latest ten records.
     */
    @ApiOperation(value = "显示最新的10条预警记录")
    @GetMapping("listTop10")
    @OperationLog(action = "预警记录-显示最新的10条预警记录")
    public Result<List<WarningRecordDTO>> listTop10(WarningRecordListRequest req) {
        // No limit is applied here, so the caller receives whatever listTOP10 returns.
        return Result.success(warningRecordService.listTOP10(req));
    }

    @ApiOperation(value = "显示各个站点预警记录")
    @GetMapping("findList")
    @OperationLog(action = "预警记录-显示各个站点预警记录")
    public Result<List<WarningRecordDTO>> findList(WarningRecordListRequest req) {
        // Takes the same request type as listTop10 and returns the service's full result list.
        return Result.success(warningRecordService.findList(req));
    }

    /**
     * Labels this endpoint for the personal-centre warning summary in the Swagger docs.
     */
    @ApiOperation(value = "个人中心：预警信息")
    @GetMapping("warnInfoNum")
    @OperationLog(action = "预警记录-个人中心：预警信息")
    public Result<WarnInfoNumDTO> warnInfoNum() {
        // Takes no parameters, so the counts depend only on what the service reads itself.
        return Result.success(warningRecordService.warnInfoNum());
    }

    /**
     * The only handler in this controller that is mapped to POST.
     */
    @PostMapping("/pageByInfoId")
    @OperationLog(action = "预警记录-预警纪录分页")
    public Result<Page<WarningRecordDTO>> pageByInfoId(@RequestBody WarningRecordReq recordReq){
        // This is the only handler here that reads a JSON body, and it returns a MyBatis-Plus Page
        // of records.
        return Result.success(warningRecordService.pageByInfoId(recordReq));
    }
}
