/*
 * Lists the pictures of one ecological facility record at /riverEcoFacilitiesPic. The handler
 * loads the record through RiverEcoFacilitiesRecService and builds a storage path from its river
 * id and object id with PicPathUtil. It then asks PicSpaceService to turn that path into picture
 * entries and copies each entry into a RiverEcoFacilitiesPicDTO tagged with the record and river
 * ids. A missing record and an empty or null picture list both yield a successful empty list.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.valdanix.xihu.basicinfo.dao.entity.RiverEcoFacilitiesRec;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.dto.response.RiverEcoFacilitiesPicDTO;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.RiverEcoFacilitiesRecService;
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
 * <p>
 * 河道-设施-生态设施图片表 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/riverEcoFacilitiesPic")
@Api(tags = "河道-设施-生态设施图片")
public class RiverEcoFacilitiesPicController {

    @Resource
    private PicSpaceService picSpaceService;
    @Resource
    private RiverEcoFacilitiesRecService riverEcoFacilitiesRecService;

    /**
     * 根据生态设施记录id 获取图片列表
     * @param recId
     * @return
     */
    @GetMapping("listByRecId")
    @ApiOperation("生态设施图片列表")
    @OperationLog(action="河道-设施-生态设施图片-生态设施图片列表")
    public Result<List<RiverEcoFacilitiesPicDTO>> listByRecId(@RequestParam("recId") @NotNull(message = "生态设施记录id不能为空") Long recId) {
        List<RiverEcoFacilitiesPicDTO> picDTOS = new ArrayList<>();
        RiverEcoFacilitiesRec rec = riverEcoFacilitiesRecService.getById(recId);
        // An unknown recId is not treated as an error; the caller gets an empty success list.
        if (rec == null) {
            return Result.success(new ArrayList<>());
        }
        // The segments are chained in a fixed order: river, the river id, riverFacility, abst(),
        // riverEcoFacilities, then the record's objectid; finish() yields the string. Changing the
        // order changes where pictures are looked up.
        String path = new PicPathUtil().path("river")
                .table(rec.getRiverId())
                .path("riverFacility")
                .abst()
                .path("riverEcoFacilities")
                .table(rec.getObjectid())
                .finish();
        // convert resolves the path into picture entries. A null or empty result is handled by the
        // isEmpty check below.
        List<PicSpacePage> picSpacePages = picSpaceService.convert(path);
        if (!CollectionUtils.isEmpty(picSpacePages)) {
            // Entries map one-to-one to DTOs: pic becomes picId and picurl becomes picUrl, while
            // the facility and river ids come from the request and the loaded record, not from the
            // entry.
            picSpacePages.forEach(t -> {
                RiverEcoFacilitiesPicDTO riverEcoFacilitiesPicDTO = new RiverEcoFacilitiesPicDTO();
                riverEcoFacilitiesPicDTO.setFacilitiesRecId(recId);
                riverEcoFacilitiesPicDTO.setFileName(t.getFileName());
                riverEcoFacilitiesPicDTO.setFileSize(t.getFileSize());
                riverEcoFacilitiesPicDTO.setPicId(t.getPic());
                riverEcoFacilitiesPicDTO.setPicUrl(t.getPicurl());
                riverEcoFacilitiesPicDTO.setRiverId(rec.getRiverId());
                riverEcoFacilitiesPicDTO.setSuffix(t.getSuffix());
                picDTOS.add(riverEcoFacilitiesPicDTO);
            });
        }
        return Result.success(picDTOS);
    }


}
