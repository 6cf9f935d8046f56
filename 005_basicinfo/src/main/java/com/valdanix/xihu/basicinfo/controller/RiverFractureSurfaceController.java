/*
 * Serves a river's water-quality section records over HTTP and, on save, mirrors each section's
 * point onto a GIS layer. Reads, deletes and the per-time listing go straight to
 * RiverFractureSurfaceService. saveAndModify first saves through the service, then uses the id it
 * returns to push a coordinate update through GeoHelper. Export loads rows through the same
 * service and writes them as an Excel sheet via ExcelHelper. executeSplitJob runs
 * FractureSurfaceJob's distribution update on demand. Both /riverFractureSurface and
 * /feign/riverFractureSurface map to the same handlers.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dao.entity.RiverFractureSurface;
import com.valdanix.xihu.basicinfo.dto.request.RiverFraSurExportRequest;
import com.valdanix.xihu.basicinfo.dto.request.RiverFraSurPageRequest;
import com.valdanix.xihu.basicinfo.dto.response.RiverFractureSurfaceDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverFractureSurfacePage;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.job.FractureSurfaceJob;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.basicinfo.service.RiverFractureSurfaceService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping({"/riverFractureSurface","/feign/riverFractureSurface"})
@Api(tags = "河道水质断面")
public class RiverFractureSurfaceController {

    private final static Logger log = LoggerFactory.getLogger(RiverFractureSurfaceController.class);


    @Resource
    private RiverFractureSurfaceService riverFractureSurfaceService;

    @Resource
    private GeoHelper geoHelper;

    @Resource
    private FractureSurfaceJob fractureSurfaceJob;


    @GetMapping("/list")
    @ApiOperation("列表查询")
    @ApiImplicitParams({
            @ApiImplicitParam,
    })
    @OperationLog(action = "河道水质断面-列表查询")
    public Result<List<RiverFractureSurfacePage>> list(@RequestParam Long riverId) {
        // Uses the riverId overload of the service's list. The export further down calls a
        // different overload that takes the export request.
        return riverFractureSurfaceService.list(riverId);
    }

    @GetMapping("/page")
    @ApiOperation("分页")
    @OperationLog(action = "河道水质断面-分页")
    public Result<Page<RiverFractureSurfacePage>> page(RiverFraSurPageRequest req) {
        // The request object is bound from query parameters, not from a JSON body. The page the
        // service returns is wrapped in a success result here.
        return Result.success(riverFractureSurfaceService.page(req));
    }

    @GetMapping("/findOneById")
    @ApiOperation("根据id查询河道的建设信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "objectid", value = "id"),
    })
    @OperationLog(action = "河道水质断面-根据id查询河道的建设信息")
    public Result<RiverFractureSurfaceDTO> findOneById(@RequestParam Long objectid) {
        return riverFractureSurfaceService.findOneById(objectid);
    }

    @PostMapping(value = "saveAndModify")
    @ApiOperation("新增和编辑")
    @OperationLog(action = "河道水质断面-新增和编辑")
    public Result saveAndModify(@RequestBody @Valid RiverFractureSurfaceDTO dto) {
        // The database save runs first, so the GIS edit below can use the id that the service puts
        // in the result data.
        Result<Long> result = riverFractureSurfaceService.saveAndModify(dto);

        // This id becomes the OBJECTID attribute, which identifies the feature to update on the
        // layer.
        Long objectid = result.getData();

        //新增更新GIS
        if (null != dto.getLongitude() && null != dto.getLatitude()) {
            // Reached only when both longitude and latitude are set. A section saved without full
            // coordinates gets only the database save, and the layer is left untouched.
            GeoEdits geoEdits = new GeoEdits();
            //图层索引
            geoEdits.setId(ArcgisLayerIndexEnum.RIVER_FRACTURE_SURFACE.getIndex());
            //坐标
            SinPointSpatial point = new SinPointSpatial();
            // Longitude becomes the point's x and latitude its y.
            point.setX(Double.valueOf(dto.getLongitude()));
            point.setY(Double.valueOf(dto.getLatitude()));
            GeoFeature<SinPointSpatial> geoFeature = new GeoFeature<>();
            geoFeature.setGeometry(point);

            Map<String, Object> m = new HashMap<>();
            m.put("OBJECTID", objectid);
            geoFeature.setAttributes(m);

            // The single feature is sent as an update, not an add, on the layer picked by the enum
            // index. Each save sends one GeoEdits entry.
            geoEdits.setUpdates(new GeoFeature[]{geoFeature});
            geoHelper.edit(new GeoEdits[]{geoEdits});
        }

        // The service result is returned unchanged, whether or not a GIS edit was sent.
        return result;
    }

    @GetMapping("/remove")
    @ApiOperation("根据id删除")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "objectid", value = "id"),
    })
    @OperationLog(action = "河道水质断面-根据id删除")
    public Result remove(@RequestParam Long objectid) {

        return riverFractureSurfaceService.remove(objectid);
    }

    @GetMapping("/export")
    @ApiOperation("导出")
    @OperationLog(action = "河道水质断面-导出")
    public Result export(HttpServletResponse response, RiverFraSurExportRequest req) {
        // Loads the rows that match the export filter. If there are none, the request fails with
        // UnifiedException instead of producing an empty workbook.
        List<RiverFractureSurfacePage> list = riverFractureSurfaceService.list(req);
        if (CollectionUtils.isEmpty(list)) {
            throw new UnifiedException("河道数据为空～");
        }
        String sheetName = "河道水质断面信息";
        String title = "西湖河道水质断面信息";
        // The title and sheet name go into ExportParams. The row class passed below sets which
        // type describes the exported rows.
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            ExcelHelper.exportExcel(response, RiverFractureSurfacePage.class, list, exportParams);
        } catch (IOException e) {
            // An IOException while writing the workbook is rethrown as UnifiedException with an
            // export-failed message.
            throw new UnifiedException("河道水质断面信息导出失败");
        }
        // No Result body is returned once the workbook has been handed to the response.
        return null;
    }

    @GetMapping("executeSplitJob")
    @ApiOperation("执行分割任务")
    @OperationLog(action = "河道水质断面-执行分割任务")
    public Result executeSplitJob() {
        // Triggers the job's distribution update by hand. Success is reported once the call
        // returns without throwing.
        fractureSurfaceJob.updateDistribution();
        return Result.success();
    }

    @GetMapping("/listById")
    @ApiOperation("根据id查询某一天的信息")
    @OperationLog(action = "河道水质断面-根据id查询某一天的信息")
    public Result<List<RiverFractureSurfaceDTO>> listById(@RequestParam Long objectid, @RequestParam LocalDateTime time) {

        // time is bound from a query parameter into a LocalDateTime. The service's list for that
        // section id and time is wrapped in a success result.
        return Result.success(riverFractureSurfaceService.listById(objectid, time));
    }


    @GetMapping("/findALLlist")
    @ApiOperation("水质断面列表查询")
    @OperationLog(action = "河道水质断面-水质断面列表查询")
    public Result<List<RiverFractureSurface>> findALLlist() {
        return Result.success(riverFractureSurfaceService.findALLlist());
    }

    @GetMapping("/findALLlist2")
    @ApiOperation("水质断面列表查询")
    @OperationLog(action = "河道水质断面-水质断面列表查询")
    public Result<List<RiverFractureSurfaceDTO>> findALLlist2() {
        // Unlike findALLlist, which returns RiverFractureSurface entities, this returns the
        // service's RiverFractureSurfaceDTO list.
        return Result.success(riverFractureSurfaceService.findALLlist2());
    }

}
