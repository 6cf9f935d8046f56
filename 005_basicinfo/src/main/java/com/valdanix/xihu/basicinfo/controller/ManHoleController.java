/*
 * Exposes manhole (grate included) REST endpoints under /manHole, each delegating to the injected
 * ManHoleService and wrapping its return value in Result.success. Save is the one handler that
 * chains two service calls: it saves the record first, then writes the geometry against the id
 * that save returned. The statisticPipeNetwork endpoint runs PipeNetworkJob directly instead of
 * calling the service. The controller holds no state of its own beyond the two injected beans.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.manhole.DistributionTwoDTO;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleDTO;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleOnlineDTO;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHolePageRequest;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleSaveRequest;
import com.valdanix.xihu.basicinfo.dto.manhole.StatisticsDTO;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.response.ManHoleWarningDTO;
import com.valdanix.xihu.basicinfo.job.PipeNetworkJob;
import com.valdanix.xihu.basicinfo.service.ManHoleService;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/manHole")
@Api(tags = "窨井(包括篦子)")
public class ManHoleController {
    /**
     * Backs every handler except statisticPipeNetwork.
     */
    @Resource
    private ManHoleService manHoleService;

    /**
     * Run on demand by statisticPipeNetwork.
     */
    @Resource
    private PipeNetworkJob pipeNetworkJob;
    
    @ApiOperation("液位分布")
    @GetMapping("/levelDis")
    public Result<DistributionTwoDTO> getLevelDis() {
        return Result.success(manHoleService.getLevelDis());
    }
    @GetMapping("/statistics")
    @ApiOperation("基础信息统计")
    public Result<StatisticsDTO>  statistics(){
        return Result.success(manHoleService.statistics());
    }

    /**
     * Validation of the request body happens before save runs, so invalid input never reaches the
     * service.
     */
    @ApiOperation("保存")
    @PostMapping("save")
    public Result<Long> save(@Valid @RequestBody ManHoleSaveRequest req) {
        // This call must come first because the geometry update needs the object id it returns.
        Long objectid = manHoleService.save(req);
        GeoModel<GeoSinPoint> geoModel = req.getGeometry();
        // Geometry is optional; without it only the attribute record is stored and no geometry
        // update happens.
        if (null != geoModel) {
            // Stamps the new id onto the geometry so updateGeo writes it to the record just saved.
            geoModel.setObjectId(objectid);
            manHoleService.updateGeo(geoModel, new HashMap<>());
        }
        return Result.success(objectid);
    }
    @ApiOperation("删除")
    @GetMapping("delete/{id}")
    public Result<Boolean> delete(@PathVariable("id") Long id) {
        return Result.success(manHoleService.removeById(id));
    }

    @ApiOperation("批量删除")
    @PostMapping("batchDelete")
    public Result<Boolean> batchDelete(@Valid @RequestBody BatchDeleteRequest req) {
        return Result.success(manHoleService.batchDelete(req));
    }

    @ApiOperation("详情")
    @GetMapping("detail")
    public Result<ManHoleDTO> detail(@RequestParam Long id) {
        return Result.success(manHoleService.detail(id));
    }

    @ApiOperation("分页")
    @GetMapping("page")
    public Result<Page<ManHoleDTO>> page(ManHolePageRequest req) {
        return Result.success(manHoleService.page(req));
    }

    @ApiOperation("列表前10个")
    @GetMapping("listTop10")
    public Result<List<ManHoleDTO>> listTop10(ManHolePageRequest req) {
        return Result.success(manHoleService.listTop10(req));
    }


    @GetMapping("/pageWarning")
    @ApiOperation("分页：预警")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "mapNo", value = "窨井编码"),
            @ApiImplicitParam(name = "current", value = "当前页码"),
            @ApiImplicitParam(name = "size", value = "每页展示条数"),
    })
    public Result<Page<ManHoleWarningDTO>> pageWarning(@RequestParam(name = "mapNo", required = false) String mapNo,
                                 @RequestParam(name = "current", defaultValue = "1") Long current,
                                 @RequestParam(name = "size", defaultValue = "10") Long size) {
        // If a parameter is absent, current falls back to 1 and size to 10; mapNo is passed
        // through as given, possibly null.
        return Result.success(manHoleService.pageWarning(mapNo, null, current, size));
    }

    @PostMapping("/modify")
    @ApiOperation("修改：预警")
    public Result<Boolean> modify(@RequestBody ManHoleWarningDTO requestDTO) {
        return Result.success(manHoleService.modify(requestDTO));
    }

    @GetMapping("/detailWarning")
    @ApiOperation("详情:窨井预警")
    public Result<ManHoleWarningDTO> detailWarning(@RequestParam Long objectId) {
        return Result.success(manHoleService.detailWarning(objectId));
    }

    @GetMapping("statisticPipeNetwork")
    @ApiOperation("触发统计管网信息")
    public Result<?> statisticPipeNetwork(){
        // Runs synchronously on the request thread, so the response waits for the job to finish
        // and any exception it throws reaches the caller.
        pipeNetworkJob.execute();
        return Result.success();
    }

    @GetMapping("onlineStatistic")
    @ApiOperation("窨井在线统计")
    public Result<ManHoleOnlineDTO> onlineStatistic(){
        return Result.success(manHoleService.onlineStatistic());
    }
}
