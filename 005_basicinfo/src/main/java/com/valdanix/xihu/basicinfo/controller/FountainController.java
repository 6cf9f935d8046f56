/*
 * Handles fountain facilities along rivers: listing by river, save or modify with an optional map
 * geometry, batch delete, and listing the pictures stored for one fountain. Saving goes through
 * FountainService first. When a point geometry is present, it is then sent to the map service
 * keyed by the request's object id. The picture endpoint loads the fountain to learn its river and
 * builds a storage path from the river and fountain ids with PicPathUtil. It then copies each
 * PicSpacePage that PicSpaceService returns for that path into a CommonFileDTO.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.Fountain;
import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.FountainReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.FountainResDTO;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.FountainService;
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
 * <p>
 * 河道-喷泉 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/fountain")
@Api(tags = "河道-设施-喷泉")
public class FountainController {

    @Resource
    private FountainService fountainService;

    @Resource
    private PicSpaceService picSpaceService;


    @GetMapping("listByRiverId")
    @ApiOperation(value = "根据河道查询列表")
    @OperationLog(action = "河道-设施-喷泉-根据河道查询列表")
    Result<List<FountainResDTO>> listByRiverId(@RequestParam @NotNull(message = "河道id不能为空") Long riverId) {
        // The riverId must be present as a query parameter for the binding to succeed.
        return Result.success(fountainService.listByRiverId(riverId));
    }

    @PostMapping("saveAndModify")
    @ApiOperation(value = "新增和修改")
    @OperationLog(action = "河道-设施-喷泉-新增和修改")
    Result<FountainReqDTO> saveAndModify(@RequestBody FountainReqDTO reqDTO) {
        // The DTO returned here is what the endpoint sends back, after any geometry update below.
        FountainReqDTO dto = fountainService.saveAndModify(reqDTO);
        //修改跳地图服务器的关联喷泉表
        if (reqDTO.getGeometry() != null) {
            GeoModel<GeoSinPoint> geoModel = reqDTO.getGeometry();
            // The object id is read from the incoming request, not from the DTO returned by
            // saveAndModify, so the geometry is keyed by the objectid the caller sent.
            geoModel.setObjectId(reqDTO.getObjectid());
            // An empty attribute map is passed, and FountainService rather than GeoHelper performs
            // this map update.
            fountainService.updateGeoInfo(geoModel, new HashMap<>());
        }
        return Result.success(dto);
    }

    @PostMapping("deleteBatches")
    @ApiOperation(value = "批量删除")
    @OperationLog(action = "河道-设施-喷泉-批量删除")
    Result<Boolean> deleteBatches(@RequestBody BatchDeleteRequest request) {
        Boolean flag = fountainService.deleteBatches(request);
        return Result.success(flag);
    }

    @GetMapping("listByAerator")
    @ApiOperation(value = "根据喷泉id获取图片列表")
    @OperationLog(action = "河道-设施-喷泉-根据喷泉id获取图片列表")
    public Result<List<CommonFileDTO>> listByAerator(@RequestParam("id") @NotNull(message = "喷泉id不能为空") Long id) {
        List<CommonFileDTO> picDTOS = new ArrayList<>();
        Fountain fountain = fountainService.getById(id);
        // The fountain must exist because its river id is part of the picture path, so an unknown
        // id ends in UnifiedException rather than an empty list.
        if (fountain == null) {
            throw new UnifiedException("喷泉不存在！");
        }
        //拼接path
        String path = new PicPathUtil().path("river").table(fountain.getRiverId())
                .path("riverFacility").abst().path("fountain").table(id).finish();
        // The path chains a river segment holding the fountain's river id, a riverFacility
        // segment, abst(), and a fountain segment holding this id; convert then returns the
        // pictures stored under that path.
        List<PicSpacePage> picSpacePages = picSpaceService.convert(path);
        // CollectionUtils.isEmpty treats null and empty alike, so either case returns an empty
        // list instead of failing.
        if (!CollectionUtils.isEmpty(picSpacePages)) {
            picSpacePages.forEach(t -> {
                CommonFileDTO commonPicDTO = new CommonFileDTO();
                commonPicDTO.setFileName(t.getFileName());
                commonPicDTO.setFileSize(t.getFileSize());
                // The PicSpacePage pic value becomes the fileId that clients use to refer to a
                // picture.
                commonPicDTO.setFileId(t.getPic());
                commonPicDTO.setPicurl(t.getPicurl());
                commonPicDTO.setSuffix(t.getSuffix());
                picDTOS.add(commonPicDTO);
            });
        }
        return Result.success(picDTOS);
    }


}
