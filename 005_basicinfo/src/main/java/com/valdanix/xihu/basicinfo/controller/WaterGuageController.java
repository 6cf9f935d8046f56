/*
 * Handles the water gauges attached to a river: listing them by river, saving them with optional
 * point geometry, batch deletion and listing their pictures. Saving is a two-step sequence: the
 * attribute record goes through WaterGuageService first, and then, only if the body carries
 * geometry, a separate geometry update runs. The picture listing loads the gauge to learn its
 * river, builds a storage path with PicPathUtil and converts the PicSpaceService results into
 * CommonFileDTO items.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.WaterGuage;
import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.WaterGuageReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.dto.response.WaterGuageResDTO;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.WaterGuageService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.validation.constraints.NotNull;

import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/waterGuage")
@Api(tags = "河道-设施-水位尺")
public class WaterGuageController {

    @Resource
    private WaterGuageService waterGuageService;

    @Resource
    private PicSpaceService picSpaceService;

    @GetMapping("listByRiverId")
    @ApiOperation("根据河道查询列表")
    @OperationLog(action = "河道-设施-水位尺-根据河道查询列表")
    public Result<List<WaterGuageResDTO>> listByRiverId(@RequestParam @NotNull(message = "河道id不能为空")  Long riverId){
        return Result.success(waterGuageService.listByRiverId(riverId));
    }

    @PostMapping("saveAndModify")
    @ApiOperation("新增和修改")
    @OperationLog(action = "河道-设施-水位尺-新增和修改")
    public Result<WaterGuageReqDTO> saveAndModify(@RequestBody WaterGuageReqDTO reqDTO){
        // The body has no @Valid, so no bean validation happens here; the attribute save runs
        // before any geometry work, and its result is what the response returns.
        WaterGuageReqDTO waterGuage = waterGuageService.saveAndModify(reqDTO);
        if (reqDTO.getGeometry() != null) {
            GeoModel<GeoSinPoint> geoModel = reqDTO.getGeometry();
            // The geometry's object id comes from the request's objectid, not from the DTO
            // returned by the save, and an empty map is passed as the second argument.
            geoModel.setObjectId(reqDTO.getObjectid());
            waterGuageService.updateGeoInfo(geoModel, new HashMap<>());
        }
        return Result.success(waterGuage);
    }

    @PostMapping("deleteBatches")
    @ApiOperation(value = "批量删除")
    @OperationLog(action = "河道-设施-水位尺-批量删除")
    public Result<Boolean> deleteBatches(@RequestBody BatchDeleteRequest request){
        Boolean batches = waterGuageService.deleteBatches(request);
        return Result.success(batches);
    }

    @GetMapping("listByAerator")
    @ApiOperation(value = "根据水位尺id获取图片列表")
    @OperationLog(action = "河道-设施-水位尺-根据水位尺id获取图片列表")
    public Result<List<CommonFileDTO>> listByAerator(@RequestParam("id") @NotNull(message = "水位尺id不能为空")  Long id){
        List<CommonFileDTO> picDTOS = new ArrayList<>();
        // The gauge must be loaded first because its river id is part of the picture path; an
        // unknown id ends in UnifiedException.
        WaterGuage waterGuage = waterGuageService.getById(id);
        if (waterGuage == null) {
            throw new UnifiedException("水位尺不存在！");
        }
        // For riverId 3 and id 15, the builder receives river, 3, riverFacility, abst(),
        // waterGuage and 15 in that order, and finish() yields the path handed to convert.
        String path = new PicPathUtil().path("river").table(waterGuage.getRiverId())
                .path("riverFacility").abst().path("waterGuage").table(id).finish();
        List<PicSpacePage> picSpacePages = picSpaceService.convert(path);
        // CollectionUtils.isEmpty treats both null and empty as empty, so the response is an empty
        // list rather than null when no pictures are found.
        if (!CollectionUtils.isEmpty(picSpacePages)) {
            picSpacePages.forEach(t -> {
                CommonFileDTO commonFileDTO = new CommonFileDTO();
                commonFileDTO.setFileName(t.getFileName());
                commonFileDTO.setFileSize(t.getFileSize());
                commonFileDTO.setFileId(t.getPic());
                commonFileDTO.setPicurl(t.getPicurl());
                commonFileDTO.setSuffix(t.getSuffix());
                picDTOS.add(commonFileDTO);
            });
        }
        return Result.success(picDTOS);
    }

}
