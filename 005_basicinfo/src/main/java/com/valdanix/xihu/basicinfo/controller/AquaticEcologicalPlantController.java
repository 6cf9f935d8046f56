/*
 * Serves list, save, batch-delete and picture-listing endpoints for aquatic ecological plants that
 * belong to a river. Listing and deletion go straight to AquaticEcologicalPlantService. Saving is
 * a two-step flow: the record is saved first, and then its point geometry, if present, is written
 * with the object id from the save result. Picture listing first loads the plant to learn its
 * river id, builds a storage path from it, and maps the entries PicSpaceService returns for that
 * path into CommonFileDTO objects.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.AquaticEcologicalPlant;
import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.AquaticEcologicalPlantReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.response.AquaticEcologicalPlantResDTO;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.AquaticEcologicalPlantService;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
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

/**
 * 水面生态植物
 *
 */
@RestController
@RequestMapping("/aquaticEcologicalPlant")
@Api(tags = "水面生态植物")
public class AquaticEcologicalPlantController {

    @Resource
    private AquaticEcologicalPlantService aquaticEcologicalPlantService;

    /**
     * Used only by the picture-listing endpoint to turn a storage path into file entries.
     */
    @Resource
    private PicSpaceService picSpaceService;

    @GetMapping("listByRiverId")
    @ApiOperation("根据河道查询列表")
    @OperationLog(action = "水面生态植物-根据河道查询列表")
    Result<List<AquaticEcologicalPlantResDTO>> listByRiverId(@RequestParam @NotNull(message = "河道id不能为空") Long riverId) {
        return Result.success(aquaticEcologicalPlantService.listByRiverId(riverId));
    }

    @PostMapping("saveAndModify")
    @ApiOperation("新增和修改")
    @OperationLog(action = "水面生态植物-新增和修改")
    Result<AquaticEcologicalPlantReqDTO> saveAndModify(
            @RequestBody AquaticEcologicalPlantReqDTO reqDTO
    ) {
        // Saving must come first, because the geometry update below reads the geometry and
        // objectid from this returned DTO, not from the request.
        AquaticEcologicalPlantReqDTO aquaticEcologicalPlantReqDTO = aquaticEcologicalPlantService.saveAndModify(reqDTO);
        if (aquaticEcologicalPlantReqDTO.getGeometry()!=null){
            GeoModel<GeoSinPoint> geoModel = aquaticEcologicalPlantReqDTO.getGeometry();
            geoModel.setObjectId(aquaticEcologicalPlantReqDTO.getObjectid());
            // The geometry is given the record's objectid before the update, and an empty map is
            // passed as the second argument.
            aquaticEcologicalPlantService.updateGeoInfo(geoModel,new HashMap<>());
        }
        return Result.success(aquaticEcologicalPlantReqDTO);
    }

    @PostMapping("deleteBatches")
    @ApiOperation("批量删除")
    @OperationLog(action = "水面生态植物-批量删除")
    Result<Boolean> deleteBatches(@RequestBody BatchDeleteRequest request) {
        Boolean batches = aquaticEcologicalPlantService.deleteBatches(request);
        return Result.success(batches);
    }

    @GetMapping("listByAquaticEcologicalPlant")
    @ApiOperation("根据水面生态植物id获取图片列表")
    @OperationLog(action = "水面生态植物-根据水面生态植物id获取图片列表")
    public Result<List<CommonFileDTO>> listByAquaticEcologicalPlant(@RequestParam("id") @NotNull(message = "水面生态植物id不能为空") Long id) {
        List<CommonFileDTO> picDTOS = new ArrayList<>();

        AquaticEcologicalPlant ecologicalPlant = aquaticEcologicalPlantService.getById(id);
        // The plant's riverId is needed to build the storage path, so an unknown id fails here
        // with UnifiedException rather than returning an empty list.
        if (ecologicalPlant == null) {
            throw new UnifiedException("水面生态植物不存在！");
        }
        // For plant 7 on river 3, the chain appends river, table 3, riverFacility, abst,
        // aquaticEcologicalPlant and table 7 in that order before finish() produces the path
        // string.
        String path = new PicPathUtil().path("river").table(ecologicalPlant.getRiverId()).path("riverFacility").abst()
                .path("aquaticEcologicalPlant").table(id).finish();
        List<PicSpacePage> picSpacePages = picSpaceService.convert(path);
        // A null or empty result leaves picDTOS empty, so the endpoint returns an empty list
        // instead of failing.
        if (!CollectionUtils.isEmpty(picSpacePages)) {
            picSpacePages.forEach(t -> {
                CommonFileDTO commonFileDTO = new CommonFileDTO();
                commonFileDTO.setFileName(t.getFileName());
                commonFileDTO.setFileSize(t.getFileSize());
                // The page's pic value becomes the fileId, while the other fields copy across by
                // name.
                commonFileDTO.setFileId(t.getPic());
                commonFileDTO.setPicurl(t.getPicurl());
                commonFileDTO.setSuffix(t.getSuffix());
                picDTOS.add(commonFileDTO);
            });
        }
        return Result.success(picDTOS);
    }

}
