/*
 * Manages the links between a river fracture section and its picture ids, together with the
 * RiverPicSpace rows whose isUsed flag marks a picture as taken. list does not read the link
 * table. It asks picSpaceService.convert for the pictures under a path built from the section's
 * riverId and objectid. save reconciles the stored links with an incoming id list in one
 * transaction: it adds links and picture-space rows, removes dropped links, and then sets isUsed
 * to 1 on every incoming id. delete removes links by their own ids and resets isUsed on their
 * pictures.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.RiverFraSurPic;
import com.valdanix.xihu.basicinfo.dao.entity.RiverFractureSurface;
import com.valdanix.xihu.basicinfo.dao.entity.RiverPicSpace;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverFraSurPicMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverPicSpaceMapper;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.dto.response.RiverFraSurPicDto;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.RiverFraSurPicService;
import com.valdanix.xihu.basicinfo.service.RiverFractureSurfaceService;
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
public class RiverFraSurPicServiceImpl extends ServiceImpl<RiverFraSurPicMapper, RiverFraSurPic> implements RiverFraSurPicService {
    @Resource
    private RiverFraSurPicMapper riverFraSurPicMapper;
    @Resource
    private RiverPicSpaceMapper riverPicSpaceMapper;
    @Resource
    private RiverPicSpaceServiceImpl riverPicSpaceServiceImpl;
    @Resource
    private PicSpaceService picSpaceService;
    @Resource
    private RiverFractureSurfaceService riverFractureSurfaceService;

    @Override
    public Result<List<RiverFraSurPicDto>> list(Long riverFraSurId) {
    	List<RiverFraSurPicDto> records=new ArrayList<>();
    	RiverFractureSurface  riverFractureSurface=riverFractureSurfaceService.getById(riverFraSurId);
    	if(riverFractureSurface==null) {
    		return Result.success(new ArrayList<>());
    	}
    	 // Uses the same builder chain that RiverFractureSurfaceServiceImpl uses for relateOne,
    	 // countByLike and removeByPath; keep them identical, or this method will look under a
    	 // different path than the one where pictures were related.
    	 String path = new PicPathUtil()
    	            .path("river")
    	            .table(riverFractureSurface.getRiverId())
    	            .path("riverMonitor")
    	            .abst()
    	            .path("riverFracture")
    	            .table(riverFractureSurface.getObjectid())
    	            .finish();
    	 List<PicSpacePage> picSpacePages=picSpaceService.convert(path);
    	 // A null or empty result from convert leaves records empty.
    	 if(!CollectionUtils.isEmpty(picSpacePages)) {
    		 picSpacePages.forEach(t->{
    			 RiverFraSurPicDto picDto=new RiverFraSurPicDto();
    			 picDto.setFileName(t.getFileName());
    			 picDto.setFileSize(t.getFileSize());
    			 picDto.setPicId(t.getPic());
    			 picDto.setPicurl(t.getPicurl());
    			 // The section id comes from the argument and the river id from the loaded
    			 // section, not from the picture entry.
    			 picDto.setRiverFraSurId(riverFraSurId);
    			 picDto.setRiverId(riverFractureSurface.getRiverId());
    			 picDto.setSuffix(t.getSuffix());
    			 records.add(picDto);
    		 });
    	 }
        return Result.success(records);
    }

    @Override
    @Transactional
    public Result save(Long riverId, Long riverFraSurId, List<String> picIds) {
        // If the same picId is linked twice to this section, the first link's id is kept.
        List<RiverFraSurPic> hydrologyPics = riverFraSurPicMapper.selectList(new LambdaQueryWrapper<RiverFraSurPic>().eq(RiverFraSurPic::getRiverFraSurId, riverFraSurId));

        // 历史图片id与关联关系id映射
        Map<String, Long> picIdToIdMap = hydrologyPics.stream().collect(Collectors.toMap(RiverFraSurPic::getPicId, RiverFraSurPic::getId, (a, b) -> a));
        // The distinct picture ids already linked to this section; the rest of save compares the
        // incoming list against this set.
        Set<String> hydrologyPicIds = picIdToIdMap.keySet();

        // 传入为空时
        if (picIds.isEmpty()) {
            riverFraSurPicMapper.delete(new LambdaQueryWrapper<RiverFraSurPic>().eq(RiverFraSurPic::getRiverFraSurId, riverFraSurId));
            if (!hydrologyPicIds.isEmpty()) {
                RiverPicSpace picSpace = new RiverPicSpace();
                picSpace.setIsUsed(0);
                riverPicSpaceMapper.update(picSpace, new LambdaQueryWrapper<RiverPicSpace>().in(RiverPicSpace::getPic, hydrologyPicIds));
            }
            return Result.success();
        }

        // 图片关系表
        List<RiverPicSpace> picSpaces = riverPicSpaceMapper.selectList(new LambdaQueryWrapper<RiverPicSpace>().in(RiverPicSpace::getPic, picIds));
        List<String> picSpacePicIds = new ArrayList<>(picSpaces.size());
        for (RiverPicSpace picSpace : picSpaces) {
            // Rejects a picture that is flagged in use but not yet linked to this section; the
            // exception rolls back the transaction. Example: existing links {A}, incoming [A, B],
            // both flagged 1: A passes because it is in the map, B throws.
            if (null != picSpace.getIsUsed() && 1 == picSpace.getIsUsed() && !picIdToIdMap.containsKey(picSpace.getPic())) {
                throw new RuntimeException("同一张图片不允许重复关联");
            }
            picSpacePicIds.add(picSpace.getPic());
        }

        // 新增
        List<RiverFraSurPic> createEntities = picIds.stream()
                .filter(e -> !hydrologyPicIds.contains(e))
                .distinct()
                .map(e -> {
                    RiverFraSurPic hydrologyPic = new RiverFraSurPic();
                    hydrologyPic.setRiverId(riverId);
                    hydrologyPic.setRiverFraSurId(riverFraSurId);
                    hydrologyPic.setPicId(e);
                    return hydrologyPic;
                }).collect(Collectors.toList());
        if (!createEntities.isEmpty()) {
            this.saveBatch(createEntities);
        }

        // Ids with no picture-space row get one for this river, already marked used and edited.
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

        // 删除
        List<String> deletes = hydrologyPicIds.stream().filter(e -> !picIds.contains(e)).collect(Collectors.toList());
        if (!deletes.isEmpty()) {
            riverFraSurPicMapper.delete(new LambdaQueryWrapper<RiverFraSurPic>().eq(RiverFraSurPic::getRiverFraSurId, riverFraSurId).in(RiverFraSurPic::getPicId, deletes));
            RiverPicSpace picSpace = new RiverPicSpace();
            picSpace.setIsUsed(0);
            riverPicSpaceMapper.update(picSpace, new LambdaQueryWrapper<RiverPicSpace>().in(RiverPicSpace::getPic, deletes));
        }

        // Sets isUsed to 1 on every incoming id, including existing rows that were at 0. The
        // deletes list never overlaps picIds, so the earlier reset cannot undo this.
        RiverPicSpace picSpace = new RiverPicSpace();
        picSpace.setIsUsed(1);
        riverPicSpaceMapper.update(picSpace, new LambdaQueryWrapper<RiverPicSpace>().in(RiverPicSpace::getPic, picIds));

        return Result.success();
    }

    @Override
    @Transactional
    public Result delete(List<Long> ids) {
        // A null or empty id list returns success without touching the database.
        if (CollectionUtils.isEmpty(ids)) {
            return Result.success();
        }
        // Ids with no stored link are simply absent from the result, so only pictures of links
        // that exist are reset.
        List<RiverFraSurPic> hydrologyPics = riverFraSurPicMapper.selectBatchIds(ids);
        List<String> picIds = hydrologyPics.stream().map(RiverFraSurPic::getPicId).collect(Collectors.toList());
        if (!picIds.isEmpty()) {
            RiverPicSpace picSpace = new RiverPicSpace();
            picSpace.setIsUsed(0);
            riverPicSpaceMapper.update(picSpace, new LambdaQueryWrapper<RiverPicSpace>().in(RiverPicSpace::getPic, picIds));
        }
        riverFraSurPicMapper.deleteBatchIds(ids);
        return Result.success();
    }
}
