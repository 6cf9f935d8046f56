/*
 * Exposes HTTP endpoints for sanitation office records: save, paged and full listing, batch delete
 * and detail. Each endpoint passes its input to EnvSanitationOfficeService and wraps the value in
 * Result. Saving is the only endpoint that also touches the map service. It stores the record
 * first, then attaches the new id to the submitted point geometry and has GeoHelper write that
 * geometry to the sanitation office layer.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.envSanOffice.EnvSanOfficePageRequest;
import com.valdanix.xihu.basicinfo.dto.request.envSanOffice.EnvSanOfficeSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.envSanOffice.EnvSanOfficeDTO;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.service.EnvSanitationOfficeService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 环卫所 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/envSanitationOffice")
@Api(tags = "环卫所")
public class EnvSanitationOfficeController {
    @Resource
    private EnvSanitationOfficeService envSanitationOfficeService;
    /**
     * Used only by save, to push the submitted point geometry to the map layer.
     */
    @Resource
    private GeoHelper geoHelper;

    @PostMapping("save")
    @ApiOperation(value = "保存")
    @OperationLog(action = "环卫所-保存")
    public Result<Long> save(@RequestBody EnvSanOfficeSaveRequest req) {
        //baseinfo新建
        Long id = envSanitationOfficeService.save(req);
        //地图服务新建
        if (req.getGeometry() != null) {
            // The geometry is written only after the database save, because its object id is set
            // from the id that save just returned.
            GeoModel<GeoSinPoint> geometry = req.getGeometry();
            geometry.setObjectId(id);
            // An empty attribute map is passed, and the target layer is the index held by
            // ArcgisLayerIndexEnum.ENV_SANITATION_OFFICE.
            geoHelper.updateGeoInfo(geometry, new HashMap<>(), ArcgisLayerIndexEnum.ENV_SANITATION_OFFICE.getIndex());
        }
        // The new id is returned whether or not a geometry was sent.
        return Result.success(id);
    }
    @GetMapping("page")
    @ApiOperation(value = "分页")
    @OperationLog(action = "环卫所-分页")
    public Result<Page<EnvSanOfficeDTO>> page(EnvSanOfficePageRequest req) {

        // This is a GET, so the paging and filter fields bind from query parameters, not from a
        // JSON body.
        return Result.success(envSanitationOfficeService.page(req));
    }
    @GetMapping("listAll")
    @ApiOperation(value = "列表")
    @OperationLog(action = "环卫所-列表")
    public Result<List<EnvSanOfficeDTO>> listAll() {
        return Result.success(envSanitationOfficeService.listAll());
    }
    @PostMapping("batchDelete")
    @ApiOperation(value = "批量删除")
    @OperationLog(action = "环卫所-批量删除")
    public Result<Boolean> batchDelete(@RequestBody BatchDeleteRequest req) {

        return Result.success(envSanitationOfficeService.batchDelete(req));
    }
    @ApiOperation("详情")
    @GetMapping("detail")
    @OperationLog(action="环卫所-详情")
    public Result<EnvSanOfficeDTO> detail(Long id){
        // The id comes from the query string and is passed on as given, null included when it is
        // absent.
        return Result.success(envSanitationOfficeService.detail(id));
    }

}
