/*
 * Offers a single GET endpoint that returns the service's latest overflow-degree distribution
 * rows, wrapped in Result.success, with no parameters or filtering in the controller.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dao.entity.OverflowDegreeDis;
import com.valdanix.xihu.basicinfo.service.OverflowDegreeDisService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 充溢度分布 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/overflowDegreeDis")
@Api(tags = "充溢度分布")
public class OverflowDegreeDisController {

    @Resource
    private OverflowDegreeDisService overflowDegreeDisService;

    /**
     * The URL path is spelled "getLastest" while the service method is getLatest; clients must
     * call the path exactly as written.
     */
    @GetMapping(value = "getLastest")
    @ApiOperation("获取最新的数据")
    @OperationLog(action = "充溢度分布-获取最新的数据")
    public Result<List<OverflowDegreeDis>> getLastest() {
        return Result.success(overflowDegreeDisService.getLatest());
    }

}
