/*
 * Serves the endpoints under /riverBind for binding rivers. It pages the river bindings, lists the
 * system rivers not yet bound, and returns siltation statistics for rivers and cross-sections in
 * both current and history form. Query endpoints call RiverListBindService and wrap the returned
 * value in Result.success. The two trigger endpoints, synchronize and sync, call job methods
 * directly on the request thread. They return success only after the job call returns.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dto.request.ras.LineBindRequestDTO;
import com.valdanix.xihu.basicinfo.dto.request.ras.RiverBindRequestDTO;
import com.valdanix.xihu.basicinfo.dto.response.ras.LineListDepthDTO;
import com.valdanix.xihu.basicinfo.dto.response.ras.RiverListDTO;
import com.valdanix.xihu.basicinfo.dto.response.ras.RiverListDepthDTO;
import com.valdanix.xihu.basicinfo.job.LineListJob;
import com.valdanix.xihu.basicinfo.job.RiverListSynchronizeJob;
import com.valdanix.xihu.basicinfo.service.RiverListBindService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 河流绑定
 */
@RestController
@RequestMapping("/riverBind")
@Api(tags = "河流绑定")
public class RiverListBindController {

    /**
     * Run directly by synchronize, outside any scheduling.
     */
    @Resource
    private RiverListSynchronizeJob riverListSynchronizeJob;

    @Resource
    private RiverListBindService riverListBindService;

    @Resource
    private RedisTemplate redisTemplate;

    /**
     * Run by sync through updateLineList.
     */
    @Resource
    private LineListJob lineListJob;

    private String lineListJobKey = "LineListJob";

    /**
     * Uses POST so the filter arrives as a JSON body, and the service's IPage is wrapped
     * unchanged.
     */
    @PostMapping("page")
    @ApiOperation("列表")
    public Result<IPage<RiverListDTO>> page(@RequestBody RiverBindRequestDTO dto) {
        IPage<RiverListDTO> page = riverListBindService.findRiverBindPage(dto);
        return Result.success(page);
    }

    /**
     * Also takes the filter as a JSON body, but the service returns a plain list with no paging.
     */
    @PostMapping("unBoundRiverList")
    @ApiOperation("未被绑定的系统河流")
    public Result<List<RiverListDTO>> findUnBoundRiverList(@RequestBody RiverBindRequestDTO dto) {
        List<RiverListDTO> page = riverListBindService.findUnBoundRiverList(dto);
        return Result.success(page);
    }

    /**
     * execute runs synchronously, so the response waits for the whole job, and an exception from
     * it propagates instead of the success result.
     */
    @GetMapping("synchronize")
    @ApiOperation("触发同步任务")
    @OperationLog(action = "河流-触发同步任务")
    public Result<?> synchronize() {
        riverListSynchronizeJob.execute();
        return Result.success();
    }

    /**
     * LineBindRequestDTO has no RequestBody annotation, so Spring fills its properties from query
     * parameters of matching names.
     */
    @GetMapping("/getRiverSiltationList")
    @ApiOperation(value = "河流的淤积统计列表")
    @OperationLog(action = "河流绑定-河流的淤积统计列表")
    public Result<Page<RiverListDepthDTO>> getRiverSiltationList(LineBindRequestDTO req) {
        Page<RiverListDepthDTO> riverSiltationList = riverListBindService.getRiverSiltationPage(req);
        return Result.success(riverSiltationList);
    }

    /**
     * Same query binding as the current list, but the service call reads the history statistics.
     */
    @GetMapping("/getRiverSiltationHistoryList")
    @ApiOperation(value = "河流的淤积统计历史列表")
    @OperationLog(action = "河流绑定-河流的淤积统计历史列表")
    public Result<Page<RiverListDepthDTO>> getRiverSiltationHistoryList(LineBindRequestDTO req) {
        Page<RiverListDepthDTO> lineListDepthDTOS = riverListBindService.getRiverSiltationHistoryPage(req);
        return Result.success(lineListDepthDTOS);
    }

    /**
     * Cross-section counterpart of the river siltation list, returning LineListDepthDTO pages.
     */
    @GetMapping("/getLineSiltationList")
    @ApiOperation(value = "断面的淤积统计列表")
    @OperationLog(action = "河流绑定-断面的淤积统计列表")
    public Result<Page<LineListDepthDTO>> getLineSiltationList(LineBindRequestDTO req) {
        Page<LineListDepthDTO> lineListDepthDTOS = riverListBindService.getLineSiltationPage(req);
        return Result.success(lineListDepthDTOS);
    }

    /**
     * History version of the cross-section list, with the same query-parameter binding.
     */
    @GetMapping("/getLineSiltationHistoryList")
    @ApiOperation(value = "断面的淤积统计列表")
    @OperationLog(action = "河流绑定-断面的淤积统计列表")
    public Result<Page<LineListDepthDTO>> getLineSiltationHistoryList(LineBindRequestDTO req) {
        Page<LineListDepthDTO> lineListDepthDTOS = riverListBindService.getLineSiltationHistoryPage(req);
        return Result.success(lineListDepthDTOS);
    }

    /**
     * Calls lineListJob.updateLineList, not the river list job that synchronize triggers, and
     * blocks until that call returns.
     */
    @GetMapping("/sync")
    @ApiOperation(value = "同步")
    @OperationLog(action = "河流绑定-同步")
    public Result<Object> sync(){
        lineListJob.updateLineList();
        return Result.success();
    }
}
