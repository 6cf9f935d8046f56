/*
 * Handles ponding-point replies: saving, submitting and fetching a reply by point. Each endpoint
 * resolves the logged-in staff from the token header through StaffHelper. It passes that login to
 * PondingPointRepService along with the request, so every service call receives the acting staff
 * member. Save and submit accept the same validated request body and differ only in the service
 * method they call.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;
import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.PondingPointRepSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.pondingPoint.PondingPointRepDetailDTO;
import com.valdanix.xihu.basicinfo.helper.StaffHelper;
import com.valdanix.xihu.basicinfo.service.PondingPointRepService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * PondingPointRepController
 *
 */
@RestController
@RequestMapping("pondingPointRep")
@Api(tags ="积水点回复")
public class PondingPointRepController {

    @Resource
    private PondingPointRepService pondingPointRepService;

    @ApiOperation("保存")
    @PostMapping("save")
    @OperationLog(action = "积水点回复-保存")
    public Result<Boolean> save(@RequestBody @Valid PondingPointRepSaveRequest request,
                                @RequestHeader("token") String token) {
        // The token is resolved after body validation, and the login travels with the request into
        // the service.
        LoginInDTO loginInDTO = StaffHelper.getStaff(token);
        return Result.success(pondingPointRepService.save(request, loginInDTO));
    }

    @ApiOperation("提交")
    @PostMapping("submit")
    @OperationLog(action = "积水点回复-提交")
    public Result<Boolean> submit(@RequestBody @Valid PondingPointRepSaveRequest request,
                                @RequestHeader("token") String token) {
        LoginInDTO loginInDTO = StaffHelper.getStaff(token);
        // Same body and token handling as save; only the service method differs. Its boolean is
        // returned as the data.
        return Result.success(pondingPointRepService.submit(request, loginInDTO));
    }

    @ApiOperation("根据积水点id查询")
    @GetMapping("queryByPondingPointId")
    @OperationLog(action = "积水点回复-根据积水点id查询")
    public Result<PondingPointRepDetailDTO> queryByPondingPointId(@RequestParam("pondingPointId") Long pondingPointId,
                                                                  @RequestHeader("token") String token) {
        LoginInDTO loginInDTO = StaffHelper.getStaff(token);
        // pondingPointId is a required query parameter. The login resolved from the token is
        // passed alongside it, even though this endpoint only reads.
        return Result.success(pondingPointRepService.queryByPondingPointId(pondingPointId, loginInDTO));
    }
}
