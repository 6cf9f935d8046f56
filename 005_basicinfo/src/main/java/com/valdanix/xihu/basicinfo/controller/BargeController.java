/*
 * Serves list, save, batch-delete and picture-listing endpoints for barge records tied to a river.
 * Listing and deletion delegate to BargeService. Saving stores the record and then, when the
 * request carries a line geometry, writes that geometry with the request's objectid. Picture
 * listing loads the barge for its river id, builds a storage path under that river, and converts
 * the PicSpaceService entries for it into CommonFileDTO objects.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.Barge;
import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;
import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.request.BargeReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.response.BargeResDTO;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.BargeService;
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

/**
 * 驳岸
 *
 */
@RestController
@RequestMapping("/barge")
@Api(tags = "河道-设施-驳岸")
public class BargeController {

    @Resource
    private BargeService bargeService;

    @Resource
    private PicSpaceService picSpaceService;

    @GetMapping("listByRiverId")
    @ApiOperation("根据河道查询列表")
    @OperationLog(action = "河道-设施-驳岸-根据河道查询列表")
    Result<List<BargeResDTO>> listByRiverId(@RequestParam @NotNull(message = "河道id不能为空") Long riverId) {
        return Result.success(bargeService.listByRiverId(riverId));
    }

    @PostMapping("saveAndModify")
    @ApiOperation("新增和修改")
    @OperationLog(action = "河道-设施-驳岸-新增和修改")
    Result<BargeReqDTO> saveAndModify(
            @RequestBody BargeReqDTO reqDTO
    ) {
        // The geometry branch below reads from reqDTO, the incoming request, rather than from this
        // returned DTO, so the objectid used is whatever the client sent.
        BargeReqDTO bargeReqDTO = bargeService.saveAndModify(reqDTO);
        if (reqDTO.getGeometryLine() != null) {
            GeoModel<GeoLine> geometryLine = reqDTO.getGeometryLine();
            geometryLine.setObjectId(reqDTO.getObjectid());
            // Besides being set on the geometry, the objectid is also passed to the service's line
            // update in a map under the key objectid.
            Map<String, Object> map = new HashMap<>();
            map.put("objectid", reqDTO.getObjectid());
            bargeService.updateGeoLine(geometryLine, map);
        }
        return Result.success(bargeReqDTO);
    }

    @PostMapping("deleteBatches")
    @ApiOperation("批量删除")
    @OperationLog(action = "河道-设施-驳岸-批量删除")
    Result<Boolean> deleteBatches(@RequestBody BatchDeleteRequest request) {
        // The service's Boolean outcome is returned unchanged as the result data.
        Boolean batches = bargeService.deleteBatches(request);
        return Result.success(batches);
    }

    @GetMapping("listByBarge")
    @ApiOperation("根据驳岸id获取图片列表")
    @OperationLog(action = "河道-设施-驳岸-根据驳岸id获取图片列表")
    public Result<List<CommonFileDTO>> listByBarge(@RequestParam("id") @NotNull(message = "驳岸id不能为空") Long id) {
        List<CommonFileDTO> picDTOS = new ArrayList<>();

        Barge barge = bargeService.getById(id);
        // Without the barge its riverId is unknown and no path can be built, so a missing id fails
        // with UnifiedException.
        if (barge == null) {
            throw new UnifiedException("驳岸不存在！");
        }
        // The segments are appended in order: river, the barge's river id, riverFacility, abst,
        // barge, then the requested id. finish() turns the chain into the lookup path.
        String path = new PicPathUtil().path("river").table(barge.getRiverId()).path("riverFacility").abst()
                .path("barge").table(id).finish();
        List<PicSpacePage> picSpacePages = picSpaceService.convert(path);
        // CollectionUtils.isEmpty treats null and empty alike, so either case yields an empty list
        // in the response.
        if (!CollectionUtils.isEmpty(picSpacePages)) {
            picSpacePages.forEach(t -> {
                CommonFileDTO commonFileDTO = new CommonFileDTO();
                commonFileDTO.setFileName(t.getFileName());
                commonFileDTO.setFileSize(t.getFileSize());
                // fileId is filled from the page's pic value, while the other fields copy across
                // by name.
                commonFileDTO.setFileId(t.getPic());
                commonFileDTO.setPicurl(t.getPicurl());
                commonFileDTO.setSuffix(t.getSuffix());
                picDTOS.add(commonFileDTO);
            });
        }
        return Result.success(picDTOS);
    }

}
