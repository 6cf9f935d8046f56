/*
 * Lists per-road pipe network statistics and per-road pipe diameter statistics, both sorted from
 * longest to shortest, and lets a caller run the road statistics job of PipeNetworkJob on demand.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.dao.entity.PipeNetworkRoad;
import com.valdanix.xihu.basicinfo.dto.pipeline.PipeNetworkDsStatisticDTO;
import com.valdanix.xihu.basicinfo.job.PipeNetworkJob;
import com.valdanix.xihu.basicinfo.service.PipeNetworkRoadService;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 管网道路统计表
 */
@RestController
@RequestMapping("/pipeNetworkRoad")
@Api(tags = "管网道路统计")
public class PipeNetworkRoadController {

    @Resource
    private PipeNetworkJob pipeNetworkJob;

    @Resource
    private PipeNetworkRoadService pipeNetworkRoadService;

    @GetMapping("list")
    @ApiOperation("道路统计列表")
    public Result<List<PipeNetworkRoad>> list(String roadName) {
        LambdaQueryWrapper<PipeNetworkRoad> queryWrapper = new LambdaQueryWrapper<>();
        // StringUtils.isEmpty skips the filter for null or "", returning every road; otherwise
        // like matches anywhere in the name, e.g. "Lake" becomes LIKE '%Lake%'.
        if (!StringUtils.isEmpty(roadName)) {
            queryWrapper.like(PipeNetworkRoad::getRoadName, roadName);
        }
        List<PipeNetworkRoad> roads = pipeNetworkRoadService.list(queryWrapper);
        // Sorting happens in memory after the query, longest first; Comparator.comparing throws if
        // any pipelineLength is null.
        roads.sort(Comparator.comparing(PipeNetworkRoad::getPipelineLength).reversed());
        return Result.success(roads);
    }

    @GetMapping("roadDsStatisticByRoadName")
    @ApiOperation("道路管径统计")
    public Result<List<PipeNetworkDsStatisticDTO>> roadDsStatisticByRoadName(@RequestParam("roadName") String roadName) {
        // The second argument is passed as null here; a null or empty result is returned as it is,
        // without sorting.
        List<PipeNetworkDsStatisticDTO> dsList = pipeNetworkRoadService.getRoadDsSta(roadName, null);
        if (!CollectionUtils.isEmpty(dsList)) {
            dsList.sort(Comparator.comparing(PipeNetworkDsStatisticDTO::getLength).reversed());
        }
        return Result.success(dsList);
    }

    @GetMapping("doJob")
    @ApiOperation("触发管网道路统计")
    public Result doJob(){
        // Runs roadStc inside this request and answers success only after it returns; an exception
        // from it is not caught here.
        pipeNetworkJob.roadStc();
        return Result.success();
    }
}
