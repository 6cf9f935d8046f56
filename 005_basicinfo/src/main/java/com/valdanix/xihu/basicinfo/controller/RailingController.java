/*
 * Manages railing facilities of a river under /railing: listing by river, saving with an optional
 * line geometry, batch deletion, and listing one railing's pictures. Saving runs in two steps:
 * RailingService stores the record, then the geometry is updated using the saved record's
 * objectid. Picture listing first loads the railing to learn its river id and builds a storage
 * path from it. It then maps each entry PicSpaceService returns for that path to a CommonFileDTO.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.Railing;
import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;
import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.RailingReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.dto.response.RailingResDTO;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.RailingService;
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
@RequestMapping("/railing")
@Api(tags = "河道-设施-栏杆")
public class RailingController {

    @Resource
    private RailingService railingService;

    @Resource
    private PicSpaceService picSpaceService;

    @GetMapping("listByRiverId")
    @ApiOperation("根据河道查询列表")
    @OperationLog(action = "河道-设施-栏杆-根据河道查询列表")
    Result<List<RailingResDTO>> listByRiverId(@RequestParam @NotNull(message = "河道id不能为空") Long riverId){
        return Result.success(railingService.listByRiverId(riverId));
    }

    @PostMapping("saveAndModify")
    @ApiOperation("新增和修改")
    @OperationLog(action = "河道-设施-栏杆-新增和修改")
    Result<RailingReqDTO> saveAndModify(@RequestBody RailingReqDTO reqDTO){
        // The record is saved first because the geometry update below takes its objectid from the
        // DTO this call returns, not from the request.
        RailingReqDTO railingReqDTO = railingService.saveAndModify(reqDTO);
        // Without a geometry line in the body, only the record is saved. The geometry itself is
        // read from the request object, not from the returned DTO.
        if(reqDTO.getGeometryLine() != null) {
            GeoModel<GeoLine> geometryLine = reqDTO.getGeometryLine();
            geometryLine.setObjectId(railingReqDTO.getObjectid());
            // A new empty map is passed to updateGeoLine; nothing is put into it here.
            Map<String, Object> map = new HashMap<>();
            railingService.updateGeoLine(geometryLine,map);
        }
        return Result.success(railingReqDTO);
    }

    @PostMapping("deleteBatches")
    @ApiOperation("批量删除")
    @OperationLog(action = "河道-设施-栏杆-批量删除")
    Result<Boolean> deleteBatches(@RequestBody BatchDeleteRequest request){
        // The service's Boolean is returned unchanged inside Result.success.
        Boolean batches = railingService.deleteBatches(request);
        return Result.success(batches);
    }

    @GetMapping("listByRailingId")
    @ApiOperation("根据栏杆id获取图片列表")
    @OperationLog(action = "河道-设施-栏杆-根据栏杆id获取图片列表")
    public Result<List<CommonFileDTO>> listByRailingId(@RequestParam(value = "id")
                                                       @NotNull(message = "栏杆id不能为空") Long id) {
        // This list stays empty, and is returned empty, when convert yields null or an empty list
        // for the path.
        List<CommonFileDTO> picDTOS = new ArrayList<>();
        Railing railing = railingService.getById(id);
        // The railing is loaded only to get its river id for the path. An unknown id ends the
        // request with UnifiedException instead of returning an empty list.
        if (railing == null){
            throw new UnifiedException("栏杆不存在！");
        }
        // The path segments are built in this order: "river", the river's id, "riverFacility",
        // abst(), "railing", then this railing's id. For example, railing 7 on river 3 places 3
        // after "river" and 7 after "railing".
        String path = new PicPathUtil().path("river").table(railing.getRiverId()).path("riverFacility").abst().path("railing").table(id).finish();
        List<PicSpacePage> picSpacePages = picSpaceService.convert(path);
        if (!CollectionUtils.isEmpty(picSpacePages)) {
            picSpacePages.forEach(t -> {
                CommonFileDTO commonFileDTO = new CommonFileDTO();
                commonFileDTO.setFileName(t.getFileName());
                commonFileDTO.setFileSize(t.getFileSize());
                // The picture's pic value becomes fileId; the other fields copy across under
                // matching names.
                commonFileDTO.setFileId(t.getPic());
                commonFileDTO.setPicurl(t.getPicurl());
                commonFileDTO.setSuffix(t.getSuffix());
                picDTOS.add(commonFileDTO);
            });
        }
        return Result.success(picDTOS);
    }
}
