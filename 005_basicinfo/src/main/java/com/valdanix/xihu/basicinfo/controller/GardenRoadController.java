/*
 * Serves a river's garden-road facility records over HTTP: listing them by river, saving or
 * editing one, deleting in batches, and listing a road's pictures. Each handler delegates to
 * GardenRoadService and wraps the outcome in Result.success. The save handler also pushes the
 * request's line geometry to the service after the record is saved. The picture handler builds a
 * storage path from the road's river id and its own id, then asks PicSpaceService for the files
 * under that path.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.GardenRoad;
import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;
import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.GardenRoadReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.GardenRoadResDTO;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.GardenRoadService;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
@RequestMapping("/gardenRoad")
@Api(tags = "河道-设施-园路")
public class GardenRoadController {

    /**
     * Supplies the record operations and also the separate line-geometry update that saveAndModify
     * calls.
     */
    @Resource
    private GardenRoadService gardenRoadService;

    /**
     * Turns a picture storage path into file entries; in this class only listByBarge uses it.
     */
    @Resource
    private PicSpaceService picSpaceService;


    /**
     * riverId is a required request parameter, and the service's list goes back inside the Result
     * as it is.
     */
    @GetMapping("listByRiverId")
    @ApiOperation("根据河道查询列表")
    @OperationLog(action = "河道-设施-园路-根据河道查询列表")
    Result<List<GardenRoadResDTO>> listByRiverId(@RequestParam @NotNull(message = "河道id不能为空") Long riverId){
        return Result.success(gardenRoadService.listByRiverId(riverId));
    }

    @PostMapping("saveAndModify")
    @ApiOperation("新增和修改")
    @OperationLog(action = "河道-设施-园路-新增和修改")
    Result<GardenRoadReqDTO> saveAndModify(@RequestBody GardenRoadReqDTO reqDTO){
        // The record is saved first, so the geometry step below runs only if the service call
        // returned without throwing.
        GardenRoadReqDTO gardenRoadReqDTO = gardenRoadService.saveAndModify(reqDTO);
        // If the request has no line geometry, the save result is returned as it is. Otherwise the
        // geometry gets the request's objectid and is sent with a map whose only entry is that
        // objectid under the key objectid.
        if (reqDTO.getGeometryLine() != null) {
            GeoModel<GeoLine> geometryLine = reqDTO.getGeometryLine();
            geometryLine.setObjectId(reqDTO.getObjectid());
            Map<String, Object> map = new HashMap<>();
            map.put("objectid",reqDTO.getObjectid());
            gardenRoadService.updateGeoLine(geometryLine, map);
        }
        return Result.success(gardenRoadReqDTO);
    }

    @PostMapping("deleteBatches")
    @ApiOperation("批量删除")
    @OperationLog(action = "河道-设施-园路-批量删除")
    Result<Boolean> deleteBatches(@RequestBody BatchDeleteRequest request){
        // Removing every id in the request is left to the service, and its Boolean is passed back
        // unchanged.
        Boolean batches = gardenRoadService.deleteBatches(request);
        return Result.success(batches);
    }

    @GetMapping("listByBarge")
    @ApiOperation("根据园路id获取图片列表")
    @OperationLog(action = "河道-设施-园路-根据园路id获取图片列表")
    public Result<List<CommonFileDTO>> listByBarge(@RequestParam("id") @NotNull(message = "园路id不能为空") Long id){
        List<CommonFileDTO> picDTOS = new ArrayList<>();
        // An unknown id stops the request with UnifiedException before any path is built.
        GardenRoad gardenRoad = gardenRoadService.getById(id);
        if(gardenRoad == null){
            throw  new UnifiedException("园路不存在！");
        }
        // Segments are added in this order: river, the road's river id, riverFacility, the abst()
        // step, gardenRoad, then the road id. The river id comes from the stored record, not from
        // the request.
        String path = new PicPathUtil().path("river").table(gardenRoad.getRiverId())
                .path("riverFacility").abst().path("gardenRoad").table(id).finish();
        List<PicSpacePage> picSpacePages = picSpaceService.convert(path);
        // A null or empty listing leaves picDTOS empty, so the response holds an empty list rather
        // than null.
        if(!CollectionUtils.isEmpty(picSpacePages)){
            picSpacePages.forEach(pic -> {
                CommonFileDTO commonFileDTO = new CommonFileDTO();
                commonFileDTO.setFileName(pic.getFileName());
                commonFileDTO.setFileSize(pic.getFileSize());
                commonFileDTO.setFileId(pic.getPic());
                commonFileDTO.setPicurl(pic.getPicurl());
                commonFileDTO.setSuffix(pic.getSuffix());
                picDTOS.add(commonFileDTO);
            });
        }
        return Result.success(picDTOS);
    }
}
