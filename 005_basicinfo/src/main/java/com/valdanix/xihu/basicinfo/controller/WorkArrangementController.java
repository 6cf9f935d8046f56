/*
 * Serves the REST endpoints under /workArrangement for work schedules (排班), each delegating to
 * WorkArrangementService and tagged with an OperationLog action. The save, copy and copyNew
 * endpoints first resolve the caller from the "token" header through StaffHelper and stamp that
 * staff id onto the request before the service runs. The warning-config, list and today endpoints
 * take no token and forward their input directly. Most handlers wrap the service value in
 * Result.success, while deleteWarn and getWarn return the service's own Result unchanged.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.WorkArrangeConfig;
import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;
import com.valdanix.xihu.basicinfo.dto.request.workArrange.WorkArrangeDeleteDTO;
import com.valdanix.xihu.basicinfo.dto.request.workArrange.WorkArrangementCopyNewRequest;
import com.valdanix.xihu.basicinfo.dto.request.workArrange.WorkArrangementCopyRequest;
import com.valdanix.xihu.basicinfo.dto.request.workArrange.WorkArrangementListRequest;
import com.valdanix.xihu.basicinfo.dto.request.workArrange.WorkArrangementSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.workArrange.WorkArrangeDTO;
import com.valdanix.xihu.basicinfo.dto.response.workArrange.WorkArrangeTodayDTO;
import com.valdanix.xihu.basicinfo.helper.StaffHelper;
import com.valdanix.xihu.basicinfo.service.WorkArrangementService;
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
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>排班表 前端控制器</p>
 *
 */
@RestController
@RequestMapping("/workArrangement")
@Api(tags = "排班")
public class WorkArrangementController {

    @Resource
    private WorkArrangementService workArrangementService;

    @PostMapping("save")
    @ApiOperation("保存")
    @OperationLog(action = "排班-保存")
    public Result<Boolean> save(@RequestBody @Valid WorkArrangementSaveRequest req, @RequestHeader("token") String token) {
        // The staff id is read through getStaffInfo().getId(), so the lookup must yield a
        // LoginInDTO that carries staff info.
        LoginInDTO loginInDTO = StaffHelper.getStaff(token);
        // A non-null id marks an edit of an existing row, so only the updater is stamped. A new
        // row gets the same staff id as both creator and updater.
        if (req.getId() != null) {
            req.setUpdateId(loginInDTO.getStaffInfo().getId());
        } else {
            req.setCreateId(loginInDTO.getStaffInfo().getId());
            req.setUpdateId(loginInDTO.getStaffInfo().getId());
        }
        return Result.success(workArrangementService.save(req));
    }

    @PostMapping("copy")
    @ApiOperation("延用")
    @OperationLog(action = "排班-延用")
    public Result<Boolean> copy(@RequestBody @Valid WorkArrangementCopyRequest req, @RequestHeader("token") String token) {
        LoginInDTO loginInDTO = StaffHelper.getStaff(token);
        // copy stamps only the creator. No updater id is set here.
        req.setCreateId(loginInDTO.getStaffInfo().getId());
        // isBefore lets equal dates through, so start = end on the same day is accepted. An end
        // one day before the start throws UnifiedException before the service is called.
        if (req.getEndTime().isBefore(req.getStartTime())) {
            throw new UnifiedException("开始日期必须小于等于结束日期");
        }
        return Result.success(workArrangementService.copy(req));
    }

    @PostMapping("copyNew")
    @ApiOperation("延用(新)")
    @OperationLog(action = "排班-延用(新)")
    public Result<Boolean> copyNew(@RequestBody @Valid WorkArrangementCopyNewRequest req, @RequestHeader("token") String token) {
        LoginInDTO loginInDTO = StaffHelper.getStaff(token);
        // Unlike copy, no start/end order check is made here, so any date rules are left to
        // copyNew in the service.
        req.setCreateId(loginInDTO.getStaffInfo().getId());
        return Result.success(workArrangementService.copyNew(req));
    }

    @PostMapping("updateWarn")
    @ApiOperation("提醒设置")
    @OperationLog(action = "排班-提醒设置")
    public Result updateWarn(@RequestBody @Valid WorkArrangeConfig config) {
        // The request body binds straight onto the WorkArrangeConfig entity, and no caller id is
        // stamped.
        return Result.success(workArrangementService.updateWarn(config));
    }

    @PostMapping("deleteWarn")
    @ApiOperation("删除排班")
    @OperationLog(action = "排班-删除排班")
    public Result deleteWarn(@RequestBody @Valid WorkArrangeDeleteDTO deleteDTO) {
        // The service builds the Result itself, so it decides the success or failure shape
        // returned.
        return workArrangementService.deleteWarn(deleteDTO);
    }

    @GetMapping("getWarn")
    @ApiOperation("提醒查询")
    @OperationLog(action = "排班-提醒查询")
    public Result getWarn() {
        return workArrangementService.getWarn();
    }

    @GetMapping("list")
    @ApiOperation("列表接口")
    @OperationLog(action = "排班-列表接口")
    public Result<List<WorkArrangeDTO>> list(WorkArrangementListRequest req) {
        // Without @RequestBody, the request fields bind from query parameters on this GET.
        return Result.success(workArrangementService.list(req));
    }

    @GetMapping("today")
    @ApiOperation("今日排班")
    @OperationLog(action = "排班-今日排班")
    public Result<List<WorkArrangeTodayDTO>> today() {
        // No date is passed in, so which day counts as today is decided inside the service.
        return Result.success(workArrangementService.today());
    }
}
