/*
 * Serves the yearly river water-quality summary under /yearcollect, as a paged query or as an
 * export written straight to the HTTP response. Both handlers hand their filters unchanged to
 * YearRiverCollectService, which also builds the query's Result itself.
 */
package com.valdanix.xihu.waterenv.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.waterenv.dto.YearStaticDTO;
import com.valdanix.xihu.waterenv.service.YearRiverCollectService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/yearcollect")
@Api(tags = "年度河道水质汇总")
public class YearRiverCollectController {

    @Resource
    YearRiverCollectService yearRiverCollectService;

    @ApiOperation(value = "查询")
    @GetMapping("/getData")
    @ApiImplicitParams({@ApiImplicitParam(name = "time", value = "时间", required = true),
            @ApiImplicitParam(name = "riverId", value = "河道id"),
            @ApiImplicitParam(name = "surfaceId", value = "监测断面id")})
    public Result<IPage<YearStaticDTO>> getData(Page page, Long time, Long riverId, Long surfaceId) throws IOException {
        return yearRiverCollectService.getData(page, time, riverId, surfaceId);
    }

    @ApiOperation(value = "导出")
    @GetMapping("/export")
    @ApiImplicitParams({@ApiImplicitParam(name = "time", value = "时间", required = true),
            @ApiImplicitParam(name = "riverId", value = "河道id"),
            @ApiImplicitParam(name = "surfaceId", value = "监测断面id")})
    public void getData(HttpServletResponse response, Long time, Long riverId, Long surfaceId) throws IOException {
        yearRiverCollectService.export(response, time, riverId, surfaceId);
    }
}
