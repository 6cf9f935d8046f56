/*
 * Manages order-keeping records linked to a lawEnfoRoadId under /orderKeeping: listing by that id,
 * detail by record id, save-or-modify and batch delete. Each method passes its bound input
 * straight to OrderKeepingService and wraps the result in Result.success, adding no checks of its
 * own.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.OrderKeepingReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrderKeepingDTO;
import com.valdanix.xihu.basicinfo.service.OrderKeepingService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/orderKeeping")
@Api(tags = "保序信息")
public class OrderKeepingController {

    @Resource
    private OrderKeepingService orderKeepingService;

    @GetMapping("listObjects")
    @ApiOperation("列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "lawEnfoRoadId", value = "执法道路id")
    })
    @OperationLog(action = "保序信息-列表")
    public Result<List<OrderKeepingDTO>> listObjects(@RequestParam Long lawEnfoRoadId) {
        // lawEnfoRoadId is a required query parameter, so Spring rejects requests that omit it
        // before the service is called.
        return Result.success(orderKeepingService.listObjects(lawEnfoRoadId));
    }

    @GetMapping("detail")
    @ApiOperation("详情")
    @OperationLog(action = "保序信息-详情")
    public Result<OrderKeepingDTO> detail(@RequestParam Long id) {
        return Result.success(orderKeepingService.detail(id));
    }

    @PostMapping("saveAndModify")
    @ApiOperation("保存和修改")
    @OperationLog(action = "保序信息-保存和修改")
    public Result<OrderKeepingReqDTO> saveAndModify(@RequestBody OrderKeepingReqDTO reqDTO) {
        // The response carries the DTO returned by the service rather than the posted body.
        return Result.success(orderKeepingService.saveAndModify(reqDTO));
    }

    @PostMapping("batchDelete")
    @ApiOperation("批量删除")
    @OperationLog(action = "保序信息-批量删除")
    public Result<Boolean> batchDelete(@RequestBody BatchDeleteRequest req) {
        // The ids to remove arrive in a BatchDeleteRequest body, the same request type the notice
        // batch delete takes. The service's Boolean is returned as it is.
        return Result.success(orderKeepingService.batchDelete(req));
    }
}
