/*
 * Exposes the monitoring-section endpoints: a paged filtered query, delete, spreadsheet export, a
 * monitor list, a six-month history curve, a per-day lookup and each section's latest data. The
 * same handlers are reachable under both the /fractureSurface and feign/fractureSurface prefixes.
 * Most handlers pass their arguments straight to FractureSurfaceService. hisView instead works out
 * its own time window and queries FractureSurfaceDataMapper directly. Some handlers return the
 * service's Result unchanged, while others wrap a plain return value in Result.success.
 */
package com.valdanix.xihu.waterenv.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.waterenv.api.dto.response.FractureSurfaceDataDTO;
import com.valdanix.xihu.waterenv.api.dto.response.MonitorDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.waterenv.common.exceptions.UnifiedException;
import com.valdanix.xihu.waterenv.dao.entity.FractureSurfaceData;
import com.valdanix.xihu.waterenv.dao.mapper.FractureSurfaceDataMapper;
import com.valdanix.xihu.waterenv.dto.SurfaceInfoDTO;
import com.valdanix.xihu.waterenv.service.FractureSurfaceService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.assertj.core.util.Strings;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 监测-断面表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping({"/fractureSurface","feign/fractureSurface"})
@Api(tags = "监测断面管理")
public class FractureSurfaceController {
    // Backs every endpoint except hisView.
    @Resource
    FractureSurfaceService fractureSurfaceService;
    // Used only by hisView, which bypasses the service layer.
    @Resource
    private FractureSurfaceDataMapper fractureSurfaceDataMapper;

    @ApiOperation("断面查询")
    @GetMapping("/getFractureSurface")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "townId", value = "镇街id"),
            @ApiImplicitParam(name = "riverId", value = "河道id"),
            @ApiImplicitParam(name = "surfaceId", value = "断面id"),
            @ApiImplicitParam(name = "status", value = "断面状态"),
            @ApiImplicitParam(name = "type", value = "断面类型")
    })
    public Result<IPage<SurfaceInfoDTO>> getFractureSurface(Page page, Long townId, Long riverId, Long surfaceId,
                                                    Integer status, Integer type){
        return fractureSurfaceService.getFractureSurface(page, townId, riverId, surfaceId, status, type);
    }

    @ApiOperation("删除")
    @PostMapping("/delete")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "ids", value = "id数组")
    )
    public Result delete(@RequestBody List<Long> ids){
        return fractureSurfaceService.delete(ids);
    }

    @ApiOperation("导出")
    @GetMapping("/export")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "townId", value = "镇街id"),
            @ApiImplicitParam(name = "riverId", value = "河道名称"),
            @ApiImplicitParam(name = "surfaceId", value = "断面id"),
            @ApiImplicitParam(name = "status", value = "断面状态"),
            @ApiImplicitParam(name = "type", value = "断面类型"),
    })
    public void export(HttpServletResponse response, Long townId, Long riverId, Long surfaceId,
                                     Integer status, Integer type ) throws IOException {
        fractureSurfaceService.export(response, townId, riverId, surfaceId, status, type);
    }

    @ApiOperation("监测")
    @GetMapping("/monitor")
    @ApiImplicitParams(
        {
            @ApiImplicitParam(name = "type", value = "不传表示查询所有，1表示查询自动监测，2表示查询人工监测断面"),
            @ApiImplicitParam(name = "name", value = "模糊查询")
        }
    )
    public Result<List<MonitorDTO>> monitor(@RequestParam(value = "type", required = false) String type,
                                         @RequestParam(value = "name", required = false) String name){
        return Result.success(fractureSurfaceService.monitor(type, name));
    }

    @GetMapping("/hisView")
    @ApiOperation(value = "获取历史曲线")
    @ApiImplicitParam(name = "code",value = "人工监测断面编码")
    public Result<List<FractureSurfaceData>> hisView(String code) {
        // The assertj check treats only null and "" as empty, so a code made only of whitespace
        // still reaches the query.
        if (Strings.isNullOrEmpty(code)) {
            throw new UnifiedException("code不能为空！");
        }
        // Truncates the current time to midnight on the first day of this month. For example, if
        // today is the 17th, begin is the 1st of this month at 00:00:00.
        LocalDateTime begin = LocalDateTime.now().withDayOfMonth(1).withHour(0).withMinute(0).withSecond(0).withNano(0);
        // Steps back six months and then one nanosecond, which gives the last instant of the month
        // before that window. If begin is the 1st of this month, end is 23:59:59.999999999 on the
        // last day of the seventh month back. Together the two bounds bracket the six whole months
        // before the current one.
        LocalDateTime end = begin.minusMonths(6L).minusNanos(1L);
        // Both bounds are read as UTC+8 local times, whatever the server zone; toEpochMilli drops
        // the sub-millisecond part, so end becomes ...59.999. The earlier bound, end, is passed as
        // the query's beginTime and begin as its endTime.
        return Result.success(
                fractureSurfaceDataMapper.hisViewData(code,
                        end.toInstant(ZoneOffset.of("+8")).toEpochMilli(),
                        begin.toInstant(ZoneOffset.of("+8")).toEpochMilli())
        );
    }

    @GetMapping("/listById")
    @ApiOperation(value = "根据id查询某一天的信息")
    public Result<List<FractureSurfaceData>> listById(@RequestParam Long objectid, @RequestParam LocalDateTime time) {
        return Result.success(fractureSurfaceService.listById(objectid, time));
    }

    @GetMapping("/lastData")
    @ApiOperation(value = "查询每个断面最新一条数据")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "timeType", value = "时间类型 2:月 3:年")
    )
    public Result<List<FractureSurfaceDataDTO>> lastData(@RequestParam Integer timeType) {
        return Result.success(fractureSurfaceService.lastData(timeType));
    }

}
