/*
 * Offers endpoints under /staPumpInfo to save a pump station's base information, read its detail
 * and read an overview. Saving is a two-step flow: the service first stores the validated request
 * and returns the saved detail. Only then, if a geometry was sent, is that geometry tagged with
 * the saved record's objectid and written through a second service call. Detail and overview just
 * forward the station id.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.station.StaPumpInfoSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.StaPumpInfoViewDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StaPumpInfoDetailDTO;
import com.valdanix.xihu.basicinfo.service.StaPumpInfoService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 泵站基础信息表 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/staPumpInfo")
@Api(tags = "泵站基础信息")
public class StaPumpInfoController {
    @Resource
    private StaPumpInfoService staPumpInfoService;

    @PostMapping("save")
    @ApiOperation(value = "保存或更新")
    @OperationLog(action = "泵站基础信息-保存或更新")
    public Result<StaPumpInfoDetailDTO> save(@RequestBody @Valid StaPumpInfoSaveRequest request){
        StaPumpInfoDetailDTO detailDTO = staPumpInfoService.save(request);
        // The geometry step has to follow the save because the objectid it needs comes from the
        // saved detail; without a geometry the second call is skipped entirely.
        if (request.getGeometry()!= null) {
            GeoModel<GeoSinPoint> geoModel = request.getGeometry();
            geoModel.setObjectId(detailDTO.getObjectid());
            // The return value of updateGeoInfo is not used; the response carries the detail DTO
            // from the first save call.
            staPumpInfoService.updateGeoInfo(geoModel,new HashMap<>());
        }
        return Result.success(detailDTO);
    }

    @GetMapping("detail")
    @ApiOperation(value = "详情")
    @OperationLog(action = "泵站基础信息-详情")
    public Result<StaPumpInfoDetailDTO> detail(@RequestParam("stationId") Long stationId){
        return Result.success(staPumpInfoService.detail(stationId));
    }

    @GetMapping("overview")
    @ApiOperation(value = "总览")
    @OperationLog(action = "泵站基础信息-总览")
    public Result<StaPumpInfoViewDTO> overview(@RequestParam("stationId") Long stationId){
        // The service already returns a Result here, so it is passed back as is instead of being
        // wrapped a second time.
        return staPumpInfoService.overview(stationId);
    }

}
