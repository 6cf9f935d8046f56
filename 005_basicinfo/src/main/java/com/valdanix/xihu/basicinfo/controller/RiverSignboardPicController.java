/*
 * Serves the picture list of one river signboard. It loads the signboard to learn its river id and
 * builds a storage path from the river id and the signboard id with PicPathUtil. It then asks
 * PicSpaceService for the pictures at that path and copies each picture's file data, together with
 * both ids, into a RiverSignboardPicDTO.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.RiverSignboard;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.dto.response.RiverSignboardPicDTO;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.RiverSignboardService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.validation.constraints.NotNull;

import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 河道标志牌图片
 */
@RestController
@RequestMapping("/riverSignboardPic")
@Api(tags = "河道-设施-标志牌图片")
public class RiverSignboardPicController {

    @Resource
    private PicSpaceService picSpaceService;
    @Resource
    private RiverSignboardService riverSignboardService;

    @GetMapping("listBySignboardId")
    @ApiOperation("根据标志牌id获取图片列表")
    @OperationLog(action = "河道-设施-标志牌图片-根据标志牌id获取图片列表")
    public Result<List<RiverSignboardPicDTO>> listBySignboardId(@RequestParam("signboardId") @NotNull(message = "标志牌id不能为空") Long id) {
        List<RiverSignboardPicDTO> picDTOS = new ArrayList<>();
        // The signboard must exist, because its river id is part of the picture path. A missing
        // signboard throws UnifiedException instead of returning an empty list.
        RiverSignboard riverSignboard = riverSignboardService.getById(id);
        if (riverSignboard == null) {
            throw new UnifiedException("标志牌不存在！");
        }
        // The path is built as a chain of segments: river, the river id, riverFacility, then
        // riverSignboard and the signboard id, with abst() called between the two groups.
        String path = new PicPathUtil().path("river")
                .table(riverSignboard.getRiverId()).path("riverFacility").abst()
                .path("riverSignboard").table(id).finish();
        List<PicSpacePage> picSpacePages = picSpaceService.convert(path);
        // With no pictures at the path, the response is an empty list, not null.
        if (!CollectionUtils.isEmpty(picSpacePages)) {
            picSpacePages.forEach(t -> {
                RiverSignboardPicDTO riverSignboardPicDTO = new RiverSignboardPicDTO();
                riverSignboardPicDTO.setFileName(t.getFileName());
                riverSignboardPicDTO.setFileSize(t.getFileSize());
                riverSignboardPicDTO.setPicId(t.getPic());
                riverSignboardPicDTO.setPicUrl(t.getPicurl());
                riverSignboardPicDTO.setRiverId(riverSignboard.getRiverId());
                riverSignboardPicDTO.setRiverSignboardId(id);
                riverSignboardPicDTO.setSuffix(t.getSuffix());
                picDTOS.add(riverSignboardPicDTO);
            });
        }
        return Result.success(picDTOS);
    }
}
