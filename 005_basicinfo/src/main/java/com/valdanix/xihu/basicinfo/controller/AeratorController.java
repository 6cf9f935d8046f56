/*
 * REST endpoints for aerators, a type of river facility. Listing and batch delete delegate to
 * AeratorService. Save-or-modify writes the record first and then, if the request carries
 * geometry, passes that geometry to the service's geo update. The picture listing finds the
 * aerator, builds its storage path from the river id and the aerator id, asks PicSpaceService for
 * the stored files and maps each one to a CommonFileDTO.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.Aerator;
import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.AeratorReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.response.AeratorResDTO;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.AeratorService;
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

@RestController
@RequestMapping("/aerator")
@Api(tags = "河道-设施-曝气机")
public class AeratorController {
    @Resource
    private AeratorService aeratorService;

    @Resource
    private PicSpaceService picSpaceService;

    @GetMapping("listByRiverId")
    @ApiOperation("根据河道查询列表")
    @OperationLog(action="河道-设施-曝气机-根据河道查询列表")
    Result<List<AeratorResDTO>> listByRiverId(@RequestParam @NotNull(message = "河道id不能为空") Long riverId){
        return Result.success(aeratorService.listByRiverId(riverId));
    }

    /**
     * The record is saved before the geo update so that the geometry is linked to an existing
     * object. The response is the DTO returned by the save, not one reflecting the geo update.
     */
    @PostMapping("saveAndModify")
    @ApiOperation("新增和修改")
    @OperationLog(action="河道-设施-曝气机-新增和修改")
    Result<AeratorReqDTO> saveAndModify(@RequestBody AeratorReqDTO reqDTO){
        AeratorReqDTO aeratorReqDTO = aeratorService.saveAndModify(reqDTO);
        if(reqDTO.getGeometry() != null) {
            GeoModel<GeoSinPoint> geoModel = reqDTO.getGeometry();
            // Tags the geometry with the objectid from the incoming request, not from the saved
            // DTO. The empty map is passed as the geo update's second argument.
            geoModel.setObjectId(reqDTO.getObjectid());
            aeratorService.updateGeoInfo(geoModel, new HashMap<>());
        }
        return Result.success(aeratorReqDTO);
    }

    @PostMapping("deleteBatches")
    @ApiOperation("批量删除")
    @OperationLog(action="河道-设施-曝气机-批量删除")
    Result<Boolean> deleteBatches(@RequestBody BatchDeleteRequest request){
        Boolean batches = aeratorService.deleteBatches(request);
        return Result.success(batches);
    }

    /**
     * Returns an empty list, not an error, when the aerator exists but has no stored pictures.
     */
    @GetMapping(value = "listByAerator")
    @ApiOperation("根据曝气机id获取图片列表")
    @OperationLog(action="河道-设施-曝气机-根据曝气机id获取图片列表")
    public Result<List<CommonFileDTO>> listByAerator(@RequestParam("id") @NotNull(message = "曝气机id不能为空") Long id){
        List<CommonFileDTO> picDTOS = new ArrayList<>();
        Aerator aerator = aeratorService.getById(id);
        // A missing aerator is reported as a UnifiedException before any path is built, so the
        // picture lookup never runs for unknown ids.
        if(aerator == null){
            throw new UnifiedException("曝气机不存在！");
        }
        // The path chains the river segment with the aerator's riverId, then riverFacility, abst
        // and aerator with the aerator id. Pictures are therefore found per river and per aerator,
        // so a change to this chain changes where the files are looked up.
        String path = new PicPathUtil().path("river")
                .table(aerator.getRiverId()).path("riverFacility").abst().path("aerator").table(id).finish();

        List<PicSpacePage> picSpacePages = picSpaceService.convert(path);
        if(!CollectionUtils.isEmpty(picSpacePages)){
            picSpacePages.forEach(t->{
                CommonFileDTO commonFileDTO = new CommonFileDTO();
                commonFileDTO.setFileName(t.getFileName());
                commonFileDTO.setFileSize(t.getFileSize());
                // The picture identifier from PicSpacePage becomes the fileId; the name, size, URL
                // and suffix are copied one to one.
                commonFileDTO.setFileId(t.getPic());
                commonFileDTO.setPicurl(t.getPicurl());
                commonFileDTO.setSuffix(t.getSuffix());
                picDTOS.add(commonFileDTO);
            });
        }
        return Result.success(picDTOS);
    }

}
