/*
 * Lists the pictures stored under one of four facility fields of a river. The handler looks up the
 * river's facilities record and builds a picture path from the river id, that record's id and a
 * field chosen by type. It then asks PicSpaceService to resolve the path into picture entries and
 * copies each one into a RiverGenFieldPicDTO tagged with the requested type.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.dao.entity.RiverFacilitiesInfo;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverFacilitiesInfoMapper;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.dto.response.RiverGenFieldPicDTO;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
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

@RestController
@RequestMapping("/riverGenFieldPic")
@Api(tags = "河道-通用字段-图片(针对栏杆等)")
public class RiverGenFieldPicController {


    @Resource
    private RiverFacilitiesInfoMapper riverFacilitiesInfoMapper;

    @Resource
    private PicSpaceService picSpaceService;

    @OperationLog(action = "河道-通用字段-图片(针对栏杆等)-根据类型和河道查询", message = "1.水尺2.栏杆3.慢行桥涵栈道4.其他保障服务")
    @GetMapping("listByTypeAndRiver")
    @ApiOperation(value = "根据类型和河道查询", notes = "1.水尺2.栏杆3.慢行桥涵栈道4.其他保障服务")
    public Result<List<RiverGenFieldPicDTO>> listByTypeAndRiver(@RequestParam("type") @NotNull(message = "类型不能为空") Integer type,
                                                                @RequestParam("riverId") @NotNull(message = "河道id不能为空") Long riverId) {
        // Finds the river's facilities record by riverId. MyBatis-Plus selectOne fails when more
        // than one row matches, so the code relies on at most one record per river.
        RiverFacilitiesInfo r = riverFacilitiesInfoMapper.selectOne(new LambdaQueryWrapper<RiverFacilitiesInfo>().eq(RiverFacilitiesInfo::getRiverId, riverId));
        if (r == null) {
            // A river without a facilities record yields an empty list rather than an error.
            return Result.success(new ArrayList<>());
        }
        // path stays null for any type other than 1 to 4, which ends in an empty success list
        // below.
        String path = null;
        List<RiverGenFieldPicDTO> rs = new ArrayList<>();
        if (type == 1) {
            // All four branches build the same river, riverFacility and riverFacilitiesinfo
            // segments and differ only in the last field: 1 riverDraft, 2 riverRailing, 3
            // riverSlowRoad, 4 riverOtherProtection. For example, type 2 with riverId 7 points at
            // the riverRailing field of river 7's facilities record.
            path = new PicPathUtil()
                    .path("river").table(riverId)
                    .path("riverFacility").abst()
                    .path("riverFacilitiesinfo").table(r.getId())
                    .path("riverDraft").field()
                    .finish();
        } else if (type == 2) {
            path = new PicPathUtil()
                    .path("river").table(riverId)
                    .path("riverFacility").abst()
                    .path("riverFacilitiesinfo").table(r.getId())
                    .path("riverRailing").field()
                    .finish();
        } else if (type == 3) {
            path = new PicPathUtil()
                    .path("river").table(riverId)
                    .path("riverFacility").abst()
                    .path("riverFacilitiesinfo").table(r.getId())
                    .path("riverSlowRoad").field()
                    .finish();
        } else if (type == 4) {
            path = new PicPathUtil()
                    .path("river").table(riverId)
                    .path("riverFacility").abst()
                    .path("riverFacilitiesinfo").table(r.getId())
                    .path("riverOtherProtection").field()
                    .finish();
        }
        if (path != null) {
            // Resolves the path into the stored pictures. A null or empty result adds nothing to
            // rs.
            List<PicSpacePage> picSpacePages = picSpaceService.convert(path);
            if (!CollectionUtils.isEmpty(picSpacePages)) {
                picSpacePages.forEach(t -> {
                    RiverGenFieldPicDTO record = new RiverGenFieldPicDTO();
                    record.setFileName(t.getFileName());
                    record.setSuffix(t.getSuffix());
                    record.setFileSize(t.getFileSize());
                    record.setPicUrl(t.getPicurl());
                    record.setPicId(t.getPic());
                    // Each record carries the requested type back, so callers can tell which field
                    // it came from.
                    record.setType(type);
                    rs.add(record);
                });
            }
        }
        return Result.success(rs);
    }


}
