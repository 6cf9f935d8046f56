/*
 * Lets the calling user add, cancel and list attention marks on resources under
 * /resourceAttention. Every handler reads the required "token" header and resolves it to a
 * LoginInDTO through StaffHelper.getStaff. It then hands that login to ResourceAttentionService
 * together with any request data. Request bodies marked @Valid are validated before the handler
 * body runs.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;
import com.valdanix.xihu.basicinfo.dto.request.subscribe.ResourceAttentionAddRequest;
import com.valdanix.xihu.basicinfo.dto.request.subscribe.ResourceAttentionRequest;
import com.valdanix.xihu.basicinfo.dto.response.subscribe.ResourceAttentionDTO;
import com.valdanix.xihu.basicinfo.helper.StaffHelper;
import com.valdanix.xihu.basicinfo.service.ResourceAttentionService;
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
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/resourceAttention")
@Api(tags = "资源关注")
public class ResourceAttentionController {

    @Resource
    private ResourceAttentionService resourceAttentionService;

    @PostMapping("add")
    @ApiOperation("新增关注")
    @OperationLog(action = "资源关注-新增关注")
    public Result<Boolean> add(@RequestBody @Valid ResourceAttentionAddRequest req, @RequestHeader("token") String token) {
        // @RequestHeader is required by default, so Spring rejects a request without a token
        // header before this point.
        LoginInDTO loginInDTO = StaffHelper.getStaff(token);
        // The token is resolved here, so the service receives the LoginInDTO rather than the raw
        // token string.
        return Result.success(resourceAttentionService.add(req, loginInDTO));
    }

    @PostMapping("cancel")
    @ApiOperation("取消关注")
    @OperationLog(action = "资源关注-取消关注")
    public Result<Boolean> cancel(@RequestBody @Valid ResourceAttentionRequest req, @RequestHeader("token") String token) {
        LoginInDTO loginInDTO = StaffHelper.getStaff(token);
        // Cancel takes ResourceAttentionRequest while add takes ResourceAttentionAddRequest, so
        // the two bodies can carry different fields.
        return Result.success(resourceAttentionService.cancel(req, loginInDTO));
    }

    @GetMapping("list")
    @ApiOperation("列表")
    @OperationLog(action = "资源关注-列表")
    public Result<List<ResourceAttentionDTO>> list(@RequestHeader("token") String token) {
        LoginInDTO loginInDTO = StaffHelper.getStaff(token);
        // The login resolved from the token is the only input passed to the service for the list.
        return Result.success(resourceAttentionService.list(loginInDTO));
    }

    @GetMapping("listByResourceId")
    @ApiOperation("根据资源id查询已关注的tab")
    @OperationLog(action = "资源关注-根据资源id查询已关注的tab")
    public Result<List<String>> listByResourceId(@RequestParam String resourceId, @RequestHeader("token") String token) {
        LoginInDTO loginInDTO = StaffHelper.getStaff(token);
        // Per the Swagger text, this returns the tabs the caller has marked for one resource.
        // resourceId is a String here, unlike the Long ids taken by other controllers.
        return Result.success(resourceAttentionService.listByResourceId(resourceId, loginInDTO));
    }

}
