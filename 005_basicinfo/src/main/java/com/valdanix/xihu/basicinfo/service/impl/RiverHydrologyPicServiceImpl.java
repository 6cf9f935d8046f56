/*
 * Manages the pictures linked to one hydrology monitoring record and keeps each picture's used
 * flag in the picture-space table in step with those links. `list` reads pictures through
 * `PicSpaceService` by a path built from the river id and record id, not from the link table.
 * `save` and `delete` work on the link rows in `RiverHydrologyPicMapper` and the used flags in
 * `RiverPicSpaceMapper`. Both run in one transaction, so a thrown exception undoes all their
 * writes together.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.RiverHydrology;
import com.valdanix.xihu.basicinfo.dao.entity.RiverHydrologyPic;
import com.valdanix.xihu.basicinfo.dao.entity.RiverPicSpace;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverHydrologyPicMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverPicSpaceMapper;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.dto.response.RiverHydrologyPicDto;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.RiverHydrologyPicService;
import com.valdanix.xihu.basicinfo.service.RiverHydrologyService;
import com.valdanix.xihu.common.api.Result;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class RiverHydrologyPicServiceImpl extends ServiceImpl<RiverHydrologyPicMapper, RiverHydrologyPic> implements RiverHydrologyPicService {

    @Resource
    private RiverHydrologyPicMapper riverHydrologyPicMapper;
    @Resource
    private RiverPicSpaceMapper riverPicSpaceMapper;

    @Resource
    private RiverPicSpaceServiceImpl riverPicSpaceServiceImpl;
    @Resource
    private RiverHydrologyService riverHydrologyService;

    @Resource
    private PicSpaceService picSpaceService;

    @Override
    public Result<List<RiverHydrologyPicDto>> list(Long riverHydrologyId) {
        List<RiverHydrologyPicDto> records = new ArrayList<>();
        // The record is loaded first because its river id is needed to build the picture path; an
        // unknown id throws `UnifiedException`, so no empty list is returned for it.
        RiverHydrology riverHydrology = this.riverHydrologyService.getById(riverHydrologyId);
        if (riverHydrology == null) {
            throw new UnifiedException("该水文监测不存在！");
        }
        // Same builder chain as in `RiverHydrologyServiceImpl`, so the pictures listed here are
        // the ones that service relates, counts and removes by that path.
        String path = new PicPathUtil()
                .path("river")
                .table(riverHydrology.getRiverId())
                .path("riverMonitor")
                .abst()
                .path("riverHydrology")
                .table(riverHydrology.getObjectid())
                .finish();
        List<PicSpacePage> picSpacePages = this.picSpaceService.convert(path);
        // No pictures under the path gives an empty but non-null list.
        if(!CollectionUtils.isEmpty(picSpacePages)){
            picSpacePages.forEach(t->{
                RiverHydrologyPicDto riverHydrologyPicDto = new RiverHydrologyPicDto();
                riverHydrologyPicDto.setFileName(t.getFileName());
                riverHydrologyPicDto.setFileSize(t.getFileSize());
                riverHydrologyPicDto.setPicId(t.getPic());
                riverHydrologyPicDto.setPicurl(t.getPicurl());
                riverHydrologyPicDto.setRiverHydrologyId(riverHydrologyId);
                riverHydrologyPicDto.setRiverId(riverHydrology.getRiverId());
                riverHydrologyPicDto.setSuffix(t.getSuffix());
                records.add(riverHydrologyPicDto);
            });
        }
        return Result.success(records);
    }


    @Transactional
    @Override
    public Result save(Long riverId, Long riverHydrologyId, List<String> picIds) {

        // Loads the current links of this record so the request can be diffed against them.
        List<RiverHydrologyPic> hydrologyPics = this.riverHydrologyPicMapper.selectList(new LambdaQueryWrapper<RiverHydrologyPic>()
                .eq(RiverHydrologyPic::getRiverHydrologyId, riverHydrologyId));

        // Maps pic id to link row id; `Collectors.toMap` throws `IllegalStateException` if one pic
        // id is linked twice to this record.
        Map<String, Long> picIdToIdMap = hydrologyPics.stream().collect(Collectors.toMap(RiverHydrologyPic::getPicId, RiverHydrologyPic::getId));
        Set<String> hydrologyPicIds = picIdToIdMap.keySet();

        // `picIds` must not be null. An empty list means "unlink everything": all links are
        // deleted and their pictures are marked unused.
        if (picIds.isEmpty()) {
            this.riverHydrologyPicMapper.delete(new LambdaQueryWrapper<RiverHydrologyPic>()
                    .eq(RiverHydrologyPic::getRiverHydrologyId, riverHydrologyId));
            // Skips the update when the record had no links, which would otherwise run an `in`
            // condition over an empty set.
            if (!hydrologyPicIds.isEmpty()) {
                RiverPicSpace picSpace = new RiverPicSpace();
                picSpace.setIsUsed(0);
                this.riverPicSpaceMapper.update(picSpace, new LambdaQueryWrapper<RiverPicSpace>()
                        .in(RiverPicSpace::getPic, hydrologyPicIds));
            }
            return Result.success();
        }

        // Fetches the picture-space rows for the requested pics to check reuse and to find which
        // pics have no row yet.
        List<RiverPicSpace> picSpaces = this.riverPicSpaceMapper
                .selectList(new LambdaQueryWrapper<RiverPicSpace>().in(RiverPicSpace::getPic, picIds));
        List<String> picSpacePicIds = new ArrayList<>(picSpaces.size());
        for (RiverPicSpace picSpace : picSpaces) {
            // A picture already marked used may only be kept if it is linked to this same record;
            // one in use elsewhere aborts the whole save.
            if (null != picSpace.getIsUsed() && 1 == picSpace.getIsUsed() && !picIdToIdMap.containsKey(picSpace.getPic())) {
                throw new RuntimeException("同一张图片不允许重复关联");
            }
            picSpacePicIds.add(picSpace.getPic());
        }

        // Example: current links {A,B}, request [B,C]. Only C gets a new link row here.
        List<RiverHydrologyPic> createEntities = picIds.stream().filter(e -> !hydrologyPicIds.contains(e)).map(e -> {
            RiverHydrologyPic hydrologyPic = new RiverHydrologyPic();
            hydrologyPic.setRiverId(riverId);
            hydrologyPic.setRiverHydrologyId(riverHydrologyId);
            hydrologyPic.setPicId(e);
            return hydrologyPic;
        }).collect(Collectors.toList());
        if (!createEntities.isEmpty()) {
            this.saveBatch(createEntities);
        }

        // Pics with no picture-space row get a new one, already marked used and edited; in the
        // example, C if it had no row.
        List<RiverPicSpace> createPicSpaces = picIds.stream().filter(e -> !picSpacePicIds.contains(e))
                .map(e -> {
                    RiverPicSpace newPicSpace = new RiverPicSpace();
                    newPicSpace.setRiverId(riverId);
                    newPicSpace.setPic(e);
                    newPicSpace.setIsUsed(1);
                    newPicSpace.setIsEdited(1);
                    return newPicSpace;
                }).collect(Collectors.toList());
        if (!createPicSpaces.isEmpty()) {
            this.riverPicSpaceServiceImpl.saveBatch(createPicSpaces);
        }

        // Links not in the request are removed and their pictures freed; in the example, A.
        List<String> deletes = hydrologyPicIds.stream().filter(e -> !picIds.contains(e)).collect(Collectors.toList());
        if (!deletes.isEmpty()) {
            this.riverHydrologyPicMapper.delete(new LambdaQueryWrapper<RiverHydrologyPic>()
                    .in(RiverHydrologyPic::getPicId, deletes));
            RiverPicSpace picSpace = new RiverPicSpace();
            picSpace.setIsUsed(0);
            this.riverPicSpaceMapper.update(picSpace, new LambdaQueryWrapper<RiverPicSpace>()
                    .in(RiverPicSpace::getPic, deletes));
        }

        // Marks every requested pic as used, including kept ones such as B whose flag may have
        // been cleared earlier.
        RiverPicSpace picSpace = new RiverPicSpace();
        picSpace.setIsUsed(1);
        this.riverPicSpaceMapper.update(picSpace, new LambdaQueryWrapper<RiverPicSpace>()
                .in(RiverPicSpace::getPic,picIds));

        return Result.success();
    }

    @Override
    @Transactional
    public Result delete(List<Long> ids) {
        // Null or empty ids succeed without touching the database.
        if (CollectionUtils.isEmpty(ids)) {
            return Result.success();
        }
        // The pic ids are read from the link rows before those rows are deleted, because
        // afterwards they can no longer be found; ids with no row are simply missing from the
        // result.
        List<RiverHydrologyPic> hydrologyPics = this.riverHydrologyPicMapper.selectBatchIds(ids);
        List<String> picIds = hydrologyPics.stream().map(RiverHydrologyPic::getPicId).collect(Collectors.toList());
        if (!picIds.isEmpty()) {
            RiverPicSpace picSpace = new RiverPicSpace();
            picSpace.setIsUsed(0);
            this.riverPicSpaceMapper.update(picSpace, new LambdaQueryWrapper<RiverPicSpace>()
                    .in(RiverPicSpace::getPic,picIds));
        }
        this.riverHydrologyPicMapper.deleteBatchIds(ids);
        return Result.success();
    }
}
