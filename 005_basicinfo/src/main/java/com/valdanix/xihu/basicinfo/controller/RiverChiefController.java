/*
 * Handles river chief notice-board records under /riverChief: paged and per-river queries,
 * add-or-update with an optional point geometry, batch deletion and an .xlsx export. The queries
 * return the service's own Result unchanged. addOrUpdate saves the record first, then sends its
 * geometry through GeoHelper to the RIVER_CHIEF layer using the saved object id. Export asks the
 * service for a finished Workbook and streams it to the servlet response with download and
 * no-cache headers.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.RiverChief;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.riverchief.RiverChiefDTO;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.service.RiverChiefService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 河长制-公示牌
 */
@RestController
@RequestMapping("/riverChief")
@Api(tags = "河长制-公示牌")
public class RiverChiefController {

    @Resource
    private RiverChiefService riverChiefService;

    /**
     * GeoHelper is used only for the spatial update after addOrUpdate, with the layer index taken
     * from ArcgisLayerIndexEnum.RIVER_CHIEF.
     */
    @Resource
    private GeoHelper geoHelper;

    @GetMapping(value = "/getAll")
    @ApiOperation(value = "分页查询")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "current", value = "当前页", required = true),
            @ApiImplicitParam(name = "size", value = "页条数", required = true),
            @ApiImplicitParam(name = "districtId", value = "片区id"),
            @ApiImplicitParam(name = "riverName", value = "河道名称"),
            @ApiImplicitParam(name = "riverId", value = "河道id")
    })
    @OperationLog(action = "河长制-公示牌-分页查询")
    public Result<IPage<RiverChiefDTO>> getAll(Long current, Long size,
                                               Integer districtId, String riverName,
                                               Long riverId) {
        // The parameters carry no annotations, so Spring binds them from query parameters of the
        // same name and leaves any absent one null. This applies even to current and size,
        // although the API docs mark them required. The service builds the Result itself, so it is
        // returned as is.
        return riverChiefService.getAll(current, size, districtId, riverName, riverId);
    }

    @GetMapping(value = "/getAllByRiverId")
    @ApiOperation(value = "河道附属")
    @ApiImplicitParam(name = "riverId", value = "河道id")
    @OperationLog(action = "河长制-公示牌-河道附属")
    public Result<List<RiverChiefDTO>> getAllByRiverId(Long riverId) {
        return riverChiefService.getAllByRiverId(riverId);
    }


    @PostMapping(value = "/addOrUpdate")
    @ApiOperation(value = "新增或编辑")
    @OperationLog(action = "河长制-公示牌-新增或编辑")
    public Result addOrUpdate(@RequestBody RiverChiefDTO request) {
        // Saving comes first so the returned entity already carries the objectid that becomes the
        // key of the geometry record.
        RiverChief r=riverChiefService.addOrUpdate(request);
        if(request.getGeometry()!= null){
            GeoModel<GeoSinPoint> geoModel=request.getGeometry();
            geoModel.setObjectId(r.getObjectid());
            // An empty attribute map is passed, so only the point geometry and its id go to the
            // layer update.
            geoHelper.updateGeoInfo(geoModel,new HashMap<>(),ArcgisLayerIndexEnum.RIVER_CHIEF.getIndex());
        }
        
        return Result.success(r);
    }

    @PostMapping(value = "/removeByIds")
    @ApiOperation(value = "批量删除")
    @OperationLog(action = "河长制-公示牌-批量删除")
    public Result removeByIds(@RequestBody List<Long> ids) {
        // The service's boolean chooses between a success result and a fail result, each with a
        // fixed message.
        boolean f=riverChiefService.removeByIds(ids);
        if(f){
            return Result.success("删除成功");
        }
        return Result.fail("删除失败");

    }


    @GetMapping("/export")
    @ApiOperation("导出")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "districtId", value = "片区id"),
            @ApiImplicitParam(name = "riverName", value = "河道名称")
    })
    @OperationLog(action = "河长制-公示牌-导出")
    public void export(Integer districtId, String riverName, HttpServletResponse response) throws IOException {
        // A null workbook is treated as having no data and is reported with a UnifiedException
        // before any response header is set.
        Workbook book = riverChiefService.export(districtId, riverName);
        if (book == null) {
            throw new UnifiedException("沒有数据");
        }
        String name = "河长制信息";

        // Spaces are removed from the file name and it is URL-encoded as UTF-8 so that non-ASCII
        // characters survive in the Content-Disposition header. The .xlsx extension is added after
        // encoding.
        response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(name.replaceAll(" ", ""), "UTF-8") + ".xlsx");
        response.setContentType("application/vnd.ms-excel;charset=UTF-8");
        response.setHeader("Pragma", "no-cache");
        response.setHeader("Cache-Control", "no-cache");
        response.setDateHeader("Expires", 0);
        try {
            OutputStream output = response.getOutputStream();

            BufferedOutputStream bufferedOutPut = new BufferedOutputStream(output);
            // The workbook is written through a buffer and flushed so that no bytes remain
            // buffered. The streams are closed only after the write succeeds.
            book.write(bufferedOutPut);
            bufferedOutPut.flush();
            bufferedOutPut.close();
            output.close();

        } catch (IOException e) {
            // The IOException is rethrown unchanged, so it reaches the caller through the method's
            // throws clause.
            throw e;
        }

    }


}
