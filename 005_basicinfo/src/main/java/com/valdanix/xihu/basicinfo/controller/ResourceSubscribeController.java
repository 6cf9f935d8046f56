/*
 * Exposes the resource subscription endpoints under /resourceSubscribe: list subscribable
 * resources with their state, subscribe, cancel, list current subscriptions and record a visit.
 * Every handler takes the same two steps. It first turns the token header into a LoginInDTO
 * through StaffHelper, then passes that login and the request data to ResourceSubscribeService and
 * wraps the returned value in Result.success. The controller keeps no state of its own beyond the
 * injected service.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;
import com.valdanix.xihu.basicinfo.dto.request.subscribe.ResourceSubscribeCancelRequest;
import com.valdanix.xihu.basicinfo.dto.request.subscribe.ResourceSubscribeSaveRequest;
import com.valdanix.xihu.basicinfo.dto.request.subscribe.ResourceSubscribeVisitRequest;
import com.valdanix.xihu.basicinfo.dto.response.subscribe.ResourceSubscribeDTO;
import com.valdanix.xihu.basicinfo.dto.response.subscribe.ResourceSubscribeStateDTO;
import com.valdanix.xihu.basicinfo.helper.StaffHelper;
import com.valdanix.xihu.basicinfo.service.ResourceSubscribeService;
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
 * 资源订阅
 *
 */
@RestController
@RequestMapping("/resourceSubscribe")
@Api(tags = "资源订阅")
public class ResourceSubscribeController {

    @Resource
    private ResourceSubscribeService resourceSubscribeService;

    /**
     * 资源列表：返回当前用户可订阅的资源及其订阅状态
     */
    @GetMapping("resourceListWithSubState")
    @ApiOperation("订阅状态的可订阅资源列表")
    @OperationLog(action = "资源订阅-订阅状态的可订阅资源列表")
    public Result<List<ResourceSubscribeStateDTO>> resourceListWithSubState(@RequestHeader(value = "token") String token) {
        // The token header is required by default, so Spring rejects a request without it before
        // this line runs. The login is resolved again on each request rather than kept between
        // calls.
        LoginInDTO loginInDTO = StaffHelper.getStaff(token);
        return Result.success(resourceSubscribeService.resourceListWithSubState(loginInDTO));
    }

    /**
     * 新增订阅
     */
    @PostMapping("subscribe")
    @ApiOperation("新增订阅")
    @OperationLog(action = "资源订阅-新增订阅")
    public Result<Boolean> subscribe(@RequestBody @Valid ResourceSubscribeSaveRequest req, @RequestHeader(value = "token") String token) {
        LoginInDTO loginInDTO = StaffHelper.getStaff(token);
        // Only the list of resource ids is taken from the validated body, so one call can
        // subscribe to several resources at once. Cancel below takes a single id.
        return Result.success(resourceSubscribeService.subscribe(req.getResourceIds(), loginInDTO));
    }

    /**
     * 取消订阅
     */
    @PostMapping("cancel")
    @ApiOperation("取消订阅")
    @OperationLog(action = "资源订阅-取消订阅")
    public Result<Boolean> cancel(@RequestBody @Valid ResourceSubscribeCancelRequest req,
                                  @RequestHeader(value = "token") String token) {
        LoginInDTO loginInDTO = StaffHelper.getStaff(token);
        return Result.success(resourceSubscribeService.cancel(req.getResourceId(), loginInDTO));
    }

    /**
     * 已订阅列表
     */
    @GetMapping("subscribedList")
    @ApiOperation("已订阅列表")
    @OperationLog(action = "资源订阅-已订阅列表")
    public Result<List<ResourceSubscribeDTO>> subscribedList(@RequestHeader(value = "token") String token) {
        LoginInDTO loginInDTO = StaffHelper.getStaff(token);
        return Result.success(resourceSubscribeService.subscribedList(loginInDTO));
    }

    /**
     * 访问资源
     */
    @PostMapping("visitResource")
    @ApiOperation("访问资源请求")
    @OperationLog(action = "资源订阅-访问资源请求")
    public Result<Boolean> visitResource(@RequestBody @Valid ResourceSubscribeVisitRequest req,
                                         @RequestHeader(value = "token") String token) {
        LoginInDTO loginInDTO = StaffHelper.getStaff(token);
        // Unlike subscribe and cancel, this passes the whole validated request on and leaves the
        // service to pick the fields it needs.
        return Result.success(resourceSubscribeService.visitResource(req, loginInDTO));
    }
}
