/*
 * Keeps a river's attachment links (RiverFile rows) and the shared picture space (RiverPicSpace
 * rows) consistent. save treats the given picture ids as the full wanted set for the river. It
 * adds missing links, removes links that are not listed, marks listed pictures used and unlisted
 * ones unused, and creates picture-space rows for ids that have none. delete clears the used flag
 * before it removes links. list reads a river's attachments from its picture-space folder rather
 * than from the link table.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.RiverFile;
import com.valdanix.xihu.basicinfo.dao.entity.RiverPicSpace;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverFileMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverPicSpaceMapper;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.dto.response.RiverFileDTO;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.RiverFileService;
import com.valdanix.xihu.common.api.Result;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 河道附件表 服务实现类
 * </p>
 *
 */
@Service
public class RiverFileServiceImpl extends ServiceImpl<RiverFileMapper, RiverFile> implements RiverFileService {
    @Resource
    private RiverFileMapper riverFileMapper;

    @Resource
    private RiverPicSpaceMapper riverPicSpaceMapper;

    @Resource
    private RiverPicSpaceServiceImpl riverPicSpaceServiceImpl;
    @Resource
    private PicSpaceService picSpaceService;

    /**
     * Example: a river linked to A and B is called with [B, C], where C has no picture-space row.
     * It gains a link to C, B is marked used, and a used, edited space row is created for C. The
     * link to A is dropped and A is marked unused.
     */
    @Override
    public Result save(Long riverId, List<String> picIds) {
        // 查询所有附件
        List<RiverFile> hydrologyPics = riverFileMapper.selectList(
                new LambdaQueryWrapper<RiverFile>()
                        .eq(RiverFile::getRiverId, riverId)

        );
        // If the same fileId is linked twice to this river, the first row's id is kept.
        Map<String, Long> picIdToIdMap = hydrologyPics.stream().collect(Collectors.toMap(RiverFile::getFileId,
                RiverFile::getId, (a, b) -> a));
        Set<String> hydrologyPicIds = picIdToIdMap.keySet();

        // An empty list removes every link for the river and frees the pictures it had.
        if (picIds.isEmpty()) {
            this.riverFileMapper.delete(new LambdaQueryWrapper<RiverFile>().eq(RiverFile::getRiverId, riverId));
            if (!hydrologyPicIds.isEmpty()) {
                RiverPicSpace picSpace = new RiverPicSpace();
                picSpace.setIsUsed(0);
                this.riverPicSpaceMapper.update(
                        picSpace,
                        new LambdaQueryWrapper<RiverPicSpace>().in(RiverPicSpace::getPic, hydrologyPicIds)
                );
            }
            return Result.success();
        }
        // 查询图片空间的图片
        // used 已被使用不允许直接关联
        List<RiverPicSpace> picSpaces = new ArrayList<>();
        if (CollUtil.isNotEmpty(picIds)) {
            picSpaces = this.riverPicSpaceMapper.selectList(
                    new LambdaQueryWrapper<RiverPicSpace>().in(RiverPicSpace::getPic, picIds)
            );
        }
        List<String> picSpacePicIds = new ArrayList<>(picSpaces.size());
        for (RiverPicSpace picSpace: picSpaces) {
            // A picture already marked used may be passed only if it is already linked to this
            // river; otherwise the whole save stops with an exception.
            if (null != picSpace.getIsUsed() && 1 == picSpace.getIsUsed() && (!picIdToIdMap.containsKey(picSpace.getPic()))) {
                throw new RuntimeException("同一张图片不允许重复关联");
            }
            picSpacePicIds.add(picSpace.getPic());
        }
        // distinct keeps a repeated id in the request from producing two links.
        List<RiverFile> createEntities = picIds.stream()
                .filter(e -> !hydrologyPicIds.contains(e))
                .distinct()
                .map(e -> {
                    RiverFile hydrologyPic = new RiverFile();
                    hydrologyPic.setRiverId(riverId);
                    hydrologyPic.setFileId(e);
                    return hydrologyPic;
                }).collect(Collectors.toList());
        if (!createEntities.isEmpty()) {
            this.saveBatch(createEntities);
        }
        // Pictures that already have a space row are flagged used; ids with no space row get new
        // rows below, owned by this river.
        if (!picSpacePicIds.isEmpty()) {
            RiverPicSpace usedPicSpace = new RiverPicSpace();
            usedPicSpace.setIsUsed(1);
            this.riverPicSpaceMapper.update(
                    usedPicSpace,
                    new LambdaQueryWrapper<RiverPicSpace>().in(RiverPicSpace::getPic, picSpacePicIds)
            );
        }
        // 图片空间
        List<RiverPicSpace> createPicSpaces = picIds.stream()
                .filter(e -> !picSpacePicIds.contains(e))
                .map(e -> {
                    RiverPicSpace picSpace = new RiverPicSpace();
                    picSpace.setRiverId(riverId);
                    picSpace.setPic(e);
                    picSpace.setIsUsed(1);
                    picSpace.setIsEdited(1);
                    return picSpace;
                }).collect(Collectors.toList());
        if (!createPicSpaces.isEmpty()) {
            riverPicSpaceServiceImpl.saveBatch(createPicSpaces);
        }
        // Links whose picture is no longer requested are removed, and their pictures are flagged
        // unused.
        List<String> deletes = hydrologyPicIds.stream()
                .filter(e -> !picIds.contains(e))
                .collect(Collectors.toList());
        if (!deletes.isEmpty()) {
            this.riverFileMapper.delete(
                    new LambdaQueryWrapper<RiverFile>().eq(RiverFile::getRiverId, riverId).in(RiverFile::getFileId, deletes)
            );
            RiverPicSpace picSpace = new RiverPicSpace();
            picSpace.setIsUsed(0);
            this.riverPicSpaceMapper.update(
                    picSpace,
                    new LambdaQueryWrapper<RiverPicSpace>().in(RiverPicSpace::getPic, deletes)
            );
        }
        return Result.success();
    }

    @Override
    public List<RiverFileDTO> list(Long riverId) {
        List<RiverFileDTO> fileDTOS = new ArrayList<>();
        // Attachments are read from the river's base-info picture folder, so the result reflects
        // the picture space, not the RiverFile rows.
        String path = new PicPathUtil().path("river").table(riverId).path("riverBaseinfo").table(riverId).finish();
        List<PicSpacePage> spacePages = this.picSpaceService.convert(path);
        if (!CollectionUtils.isEmpty(spacePages)) {
            spacePages.forEach(t->{
                RiverFileDTO riverFileDTO = new RiverFileDTO();
                riverFileDTO.setFileId(t.getPic());
                riverFileDTO.setFileName(t.getFileName());
                riverFileDTO.setFileSize(t.getFileSize());
                riverFileDTO.setPicurl(t.getPicurl());
                riverFileDTO.setRiverId(riverId);
                riverFileDTO.setSuffix(t.getSuffix());
                fileDTOS.add(riverFileDTO);
            });
        }
        return fileDTOS;
    }

    @Override
    public Result delete(List<Long> ids) {
        if (CollectionUtils.isEmpty(ids)) {
            return Result.success();
        }
        // Links are loaded first to learn their picture ids, which are flagged unused before the
        // rows are deleted; ids with no row are skipped.
        List<RiverFile> hydrologyPics = this.riverFileMapper.selectBatchIds(ids);
        List<String> picIds = hydrologyPics.stream().map(RiverFile::getFileId).collect(Collectors.toList());
        if (!picIds.isEmpty()) {
            RiverPicSpace picSpace = new RiverPicSpace();
            picSpace.setIsUsed(0);
            this.riverPicSpaceMapper.update(
                    picSpace,
                    new LambdaQueryWrapper<RiverPicSpace>().in(RiverPicSpace::getPic, picIds)
            );
        }
        this.riverFileMapper.deleteBatchIds(ids);
        return Result.success();
    }

    @Override
    public Result<List<RiverFileDTO>> listByFileId(String fileId) {
        // 通过fileid 获取详情
        List<RiverFileDTO> riverFileDTOS = this.riverFileMapper.selectListByFileId(fileId);
        // A null or empty mapper result is reported as a failure rather than as an empty list.
        if (riverFileDTOS != null && riverFileDTOS.size() > 0) {

            return Result.success(riverFileDTOS);
        }
        return Result.fail("不存在该信息或已删除");
    }

}
