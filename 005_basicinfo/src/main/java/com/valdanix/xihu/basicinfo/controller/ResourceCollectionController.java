/*
 * Lets the calling user add, cancel and list collected items for resources under
 * /resourceCollection, with the same shape as the attention endpoints. Each handler resolves the
 * required token header to a LoginInDTO with StaffHelper.getStaff. It then passes that login to
 * ResourceCollectionService along with the request data. The add and cancel bodies are checked by
 * @Valid before the handler body runs. The last query narrows by both resource id and tab index.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;
import com.valdanix.xihu.basicinfo.dto.request.subscribe.ResourceCollectionAddRequest;
import com.valdanix.xihu.basicinfo.dto.request.subscribe.ResourceCollectionRequest;
import com.valdanix.xihu.basicinfo.dto.response.subscribe.ResourceCollectionDTO;
import com.valdanix.xihu.basicinfo.helper.StaffHelper;
import com.valdanix.xihu.basicinfo.service.ResourceCollectionService;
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
@RequestMapping("/resourceCollection")
@Api(tags = "资源收藏")
public class ResourceCollectionController {

    @Resource
    private ResourceCollectionService resourceCollectionService;

    @PostMapping("add")
    @ApiOperation("新增收藏")
    @OperationLog(action = "资源收藏-新增收藏")
    public Result<Boolean> add(@RequestBody @Valid ResourceCollectionAddRequest req, @RequestHeader("token") String token) {
        // Add takes ResourceCollectionAddRequest while cancel takes ResourceCollectionRequest, so
        // the two bodies can carry different fields.
        LoginInDTO loginInDTO = StaffHelper.getStaff(token);
        return Result.success(resourceCollectionService.add(req, loginInDTO));
    }

    @PostMapping("cancel")
    @ApiOperation("取消收藏")
    @OperationLog(action = "资源收藏-取消收藏")
    public Result<Boolean> cancel(@RequestBody @Valid ResourceCollectionRequest req, @RequestHeader("token") String token) {
        LoginInDTO loginInDTO = StaffHelper.getStaff(token);
        return Result.success(resourceCollectionService.cancel(req, loginInDTO));
    }

    @GetMapping("list")
    @ApiOperation("列表")
    @OperationLog(action = "资源收藏-列表")
    public Result<List<ResourceCollectionDTO>> list(@RequestHeader("token") String token) {
        // The login resolved from the token is the only input passed to the service for the list.
        LoginInDTO loginInDTO = StaffHelper.getStaff(token);
        return Result.success(resourceCollectionService.list(loginInDTO));
    }

    @GetMapping("listByResourceIdAndTabIndex")
    @ApiOperation("根据资源id和tab查询已关注的收藏条件")
    @OperationLog(action = "资源收藏-根据资源id和tab查询已关注的收藏条件")
    public Result<List<String>> listByResourceIdAndTabIndex(@RequestParam String resourceId, @RequestParam String tabIndex, @RequestHeader("token") String token) {
        LoginInDTO loginInDTO = StaffHelper.getStaff(token);
        // Both query parameters are required Strings. Per the Swagger text, the result lists the
        // collection conditions the caller saved for that resource and tab.
        return Result.success(resourceCollectionService.listByResourceIdAndTabIndex(resourceId,tabIndex, loginInDTO));
    }
}
