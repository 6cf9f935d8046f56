/*
 * Keeps the pictures attached to a river organism record in step with the shared river picture
 * space. list rebuilds the organism's folder path from its river id and its own id, then maps each
 * picture-space entry into a DTO. save makes the binding table match the given picture ids inside
 * one transaction: it rejects pictures already used elsewhere, then adds missing bindings and
 * space rows, marks the chosen pictures used, and drops bindings that were not chosen while
 * freeing their pictures. delete removes bindings by key and clears the used flag on their
 * pictures. The isUsed flag on RiverPicSpace is the shared state that save and delete both
 * maintain.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.xihu.basicinfo.dao.entity.RiverOrganisms;
import com.valdanix.xihu.basicinfo.dao.entity.RiverOrganismsPic;
import com.valdanix.xihu.basicinfo.dao.entity.RiverPicSpace;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverOrganismsPicMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverPicSpaceMapper;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.dto.response.RiverOrganismsPicDTO;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.RiverOrganismsPicService;
import com.valdanix.xihu.basicinfo.service.RiverOrganismsService;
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
public class RiverOrganismsPicServiceImpl extends ServiceImpl<RiverOrganismsPicMapper, RiverOrganismsPic> implements RiverOrganismsPicService {

    @Resource
    private RiverOrganismsPicMapper riverOrganismsPicMapper;
    @Resource
    private RiverPicSpaceMapper riverPicSpaceMapper;
    /**
     * The picture-space service is injected for its batch insert, which save uses for new space
     * rows.
     */
    @Resource
    private RiverPicSpaceServiceImpl riverPicSpaceServiceImpl;
    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;
    @Resource
    private PicSpaceService picSpaceService;
    @Resource
    private RiverOrganismsService riverOrganismsService;

    @Override
    public Result<List<RiverOrganismsPicDTO>> list(Long riverOrganismsId) {
        // An unknown organism id returns an empty successful list rather than an error.
        RiverOrganisms riverOrganisms = riverOrganismsService.getById(riverOrganismsId);
        if (riverOrganisms == null){
            return Result.success(new ArrayList<>());
        }
        List<RiverOrganismsPicDTO> records = new ArrayList<>();
        // The path nests the organism id under its river id, so the same organism always resolves
        // to the same folder.
        String path = new PicPathUtil().path("river").table(riverOrganisms.getRiverId()).path("riverArchives").abst().path("riverOrganisms").table(riverOrganisms.getId()).finish();
        List<PicSpacePage> picSpacePages = picSpaceService.convert(path);
        if (!CollectionUtils.isEmpty(picSpacePages)) {
            // Each entry keeps its file data, and the river id comes from the organism while the
            // organism id echoes the request.
            picSpacePages.forEach(t-> {
                RiverOrganismsPicDTO riverOrganismsPicDTO = new RiverOrganismsPicDTO();
                riverOrganismsPicDTO.setFileName(t.getFileName());
                riverOrganismsPicDTO.setFileSize(t.getFileSize());
                riverOrganismsPicDTO.setPicId(t.getPic());
                riverOrganismsPicDTO.setPicurl(t.getPicurl());
                riverOrganismsPicDTO.setRiverId(riverOrganisms.getRiverId());
                riverOrganismsPicDTO.setRiverOrganismsId(riverOrganismsId);
                riverOrganismsPicDTO.setSuffix(t.getSuffix());
                records.add(riverOrganismsPicDTO);
            });
        }
        return Result.success(records);
    }

    /**
     * The transaction makes all the inserts, updates and deletes below succeed or roll back
     * together; the duplicate check throws before any write.
     */
    @Override
    @Transactional
    public Result save(Long riverId, Long riverOrganismsId, List<String> picIds) {
        // 当前已绑定图片
        List<RiverOrganismsPic> hydrologyPics = riverOrganismsPicMapper.selectList(
                new LambdaQueryWrapper<RiverOrganismsPic>()
                        .eq(RiverOrganismsPic::getRiverOrganismsId, riverOrganismsId)
        );
        // Key:图片Id,Value:绑定关系表主键
        Map<String, Long> picIdToIdMap = hydrologyPics.stream().collect(Collectors.toMap(RiverOrganismsPic::getPicId, RiverOrganismsPic::getId));
        // The bound picture ids are the map's keys; toMap requires each picture to be bound at
        // most once per organism or it throws.
        Set<String> hydrologyPicIds = picIdToIdMap.keySet();
        // 空间图片
        List<RiverPicSpace> picSpaces = picIds.isEmpty() ? new ArrayList<>() : riverPicSpaceMapper.selectList(new LambdaQueryWrapper<RiverPicSpace>().in(RiverPicSpace::getPic, picIds));
        // This collects the ids that already have a space row, whether used or not.
        List<String> picSpacePicIds = new ArrayList<>(picSpaces.size());
        for (RiverPicSpace picSpace : picSpaces) {
            // A picture already marked used but not bound to this organism belongs to another
            // record, so the whole save is rejected; a used picture already bound here passes.
            if (null != picSpace.getIsUsed() && 1 == picSpace.getIsUsed()) {
                if (!picIdToIdMap.containsKey(picSpace.getPic())) {
                    throw new RuntimeException("同一张图片不允许重复关联");
                }
            }
            picSpacePicIds.add(picSpace.getPic());
        }
        // 新增图片绑定
        List<RiverOrganismsPic> createEntities = picIds.stream()
                .filter(e -> !hydrologyPicIds.contains(e))
                .map(e -> {
                    RiverOrganismsPic hydrologyPic = new RiverOrganismsPic();
                    hydrologyPic.setRiverId(riverId);
                    hydrologyPic.setRiverOrganismsId(riverOrganismsId);
                    hydrologyPic.setPicId(e);
                    return hydrologyPic;
                })
                .collect(Collectors.toList());
        // Only pictures not yet bound get a new row. For example, with bound {A, B} and picIds [B,
        // C], only C is added.
        if (!createEntities.isEmpty()) {
            this.saveBatch(createEntities);
        }
        // 创建空间图片
        List<RiverPicSpace> createPicSpaces = picIds.stream()
                .filter(e -> !picSpacePicIds.contains(e))
                .map(e -> {
                    // Pictures with no space row get one under this river, created as used and
                    // edited.
                    RiverPicSpace picSpace = new RiverPicSpace();
                    picSpace.setRiverId(riverId);
                    picSpace.setPic(e);
                    picSpace.setIsUsed(1);
                    picSpace.setIsEdited(1);
                    return picSpace;
                })
                .collect(Collectors.toList());
        if (!createPicSpaces.isEmpty()) {
            riverPicSpaceServiceImpl.saveBatch(createPicSpaces);
        }
        // Every picture that already had a space row is set to used, including ones that already
        // were.
        if (!picSpacePicIds.isEmpty()) {
            RiverPicSpace usedSpace = new RiverPicSpace();
            usedSpace.setIsUsed(1);
            riverPicSpaceMapper.update(usedSpace, new LambdaQueryWrapper<RiverPicSpace>().in(RiverPicSpace::getPic, picSpacePicIds));
        }
        // 删除没选中的图片绑定
        List<String> deletes = hydrologyPicIds.stream().filter(e -> !picIds.contains(e)).collect(Collectors.toList());
        // Bindings missing from picIds are removed and their pictures freed; in the example above
        // A is deleted and set unused. An empty picIds list removes every binding.
        if (!deletes.isEmpty()) {
            riverOrganismsPicMapper.delete(new LambdaQueryWrapper<RiverOrganismsPic>().eq(RiverOrganismsPic::getRiverOrganismsId, riverOrganismsId).in(RiverOrganismsPic::getPicId, deletes));
            RiverPicSpace picSpace = new RiverPicSpace();
            picSpace.setIsUsed(0);
            riverPicSpaceMapper.update(picSpace, new LambdaQueryWrapper<RiverPicSpace>().in(RiverPicSpace::getPic, deletes));
        }
        return Result.success();
    }

    @Override
    public Result delete(List<Long> ids) {
        // A null or empty id list does nothing.
        if (CollectionUtils.isEmpty(ids)) {
            return Result.success();
        }
        // The picture ids are read before the delete because they are taken from the rows being
        // removed; ids with no row are ignored.
        List<RiverOrganismsPic> hydrologyPics = riverOrganismsPicMapper.selectBatchIds(ids);
        List<String> picIds = hydrologyPics.stream().map(RiverOrganismsPic::getPicId).collect(Collectors.toList());
        RiverPicSpace picSpace = new RiverPicSpace();
        picSpace.setIsUsed(0);
        // Freeing the pictures is skipped when none of the ids matched a binding.
        if (!picIds.isEmpty()) {
            riverPicSpaceMapper.update(picSpace, new LambdaQueryWrapper<RiverPicSpace>().in(RiverPicSpace::getPic, picIds));
        }
        riverOrganismsPicMapper.deleteBatchIds(ids);
        return Result.success();
    }
}
