/*
 * Serves river sediment sections and their pictures. Pictures are tied to a section through a path
 * that PicPathUtil builds from the section's riverId and objectid, the same chain
 * RiverSedFraSurPicServiceImpl uses. list counts the pictures under each section's path,
 * saveAndModify relates the given picture ids to it, remove clears it, and findOneById loads the
 * pictures through RiverSedFraSurPicService.list.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.RiverSedFraSurface;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverPicSpaceMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverSedFraSurPicMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverSedFraSurfaceMapper;
import com.valdanix.xihu.basicinfo.dto.response.RiverSedFraSurPicDto;
import com.valdanix.xihu.basicinfo.dto.response.RiverSedFraSurfaceDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverSedFraSurfacePage;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.RiverSedFraSurPicService;
import com.valdanix.xihu.basicinfo.service.RiverSedFraSurfaceService;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 河道监控-泥沙监测-河道泥沙淤积断面表 服务实现类
 * </p>
 *
 */
@Service
public class RiverSedFraSurfaceServiceImpl extends ServiceImpl<RiverSedFraSurfaceMapper, RiverSedFraSurface> implements RiverSedFraSurfaceService {

    @Resource
    private RiverSedFraSurfaceMapper riverSedFraSurfaceMapper;

    @Resource
    private RiverSedFraSurPicMapper riverSedFraSurPicMapper;

    @Resource
    private RiverPicSpaceMapper riverPicSpaceMapper;

    @Resource
    private RiverSedFraSurPicService riverSedFraSurPicService;

    @Resource
    private PicSpaceService picSpaceService;

    @Override
    public Result<List<RiverSedFraSurfacePage>> list(Long riverId) {
        // Each row returned by the custom list query then costs one countByLike call to fill in
        // picNum.
        List<RiverSedFraSurfacePage> list = riverSedFraSurfaceMapper.list(riverId);
        if (!CollectionUtils.isEmpty(list)) {
            list.forEach(t -> {
                String path = new PicPathUtil().path("river").table(t.getRiverId()).path("riverMonitor").abst().path("riverSedFra").table(t.getObjectid()).finish();
                int c = picSpaceService.countByLike(path);
                t.setPicNum(c);
            });
        }
        return Result.success(list);
    }

    @Override
    public Result<RiverSedFraSurfaceDTO> findOneById(Long objectid) {
        RiverSedFraSurface source = riverSedFraSurfaceMapper.selectById(objectid);
        // An unknown id returns a failure Result before RiverSedFraSurPicService.list is called,
        // since that method throws for a missing section.
        if (null == source) {
            return Result.fail("无效的ID");
        }
        RiverSedFraSurfaceDTO target = new RiverSedFraSurfaceDTO();
        BeanUtils.copyProperties(source, target);

        Result<List<RiverSedFraSurPicDto>> picResult = riverSedFraSurPicService.list(objectid);
        // The pictures are the data of the inner Result, so the DTO carries whatever list that
        // call returned.
        target.setPictures(picResult.getData());
        return Result.success(target);
    }

    @Override
    @Transactional
    public Result<Long> saveAndModify(RiverSedFraSurfaceDTO dto) {
        RiverSedFraSurface entity = new RiverSedFraSurface();
        BeanUtils.copyProperties(dto, entity);
        List<String> picIds = dto.getPicIds();
        Long objectId = entity.getObjectid();
        // A null objectid means a new section, so the entity is inserted; otherwise the row with
        // that objectid is updated.
        if (null == objectId) {
            riverSedFraSurfaceMapper.insert(entity);
        } else {
            riverSedFraSurfaceMapper.updateById(entity);
        }
        // A null picIds leaves the section's pictures untouched, while an empty list is still
        // passed to relateOne.
        if (picIds != null) {
            // The path reads entity.getObjectid() after the write, so for a new section it relies
            // on the insert having filled in the id; the method returns the same id.
            String path = new PicPathUtil().path("river").table(dto.getRiverId()).path("riverMonitor").abst().path("riverSedFra").table(entity.getObjectid()).finish();
            picSpaceService.relateOne(path, picIds);
        }
        return Result.success(entity.getObjectid());
    }

    @Override
    @Transactional
    public Result remove(Long objectid) {
        RiverSedFraSurface riverSedFraSurface = riverSedFraSurfaceMapper.selectById(objectid);
        if (riverSedFraSurface == null) {
            // A missing section throws UnifiedException, and nothing is deleted.
            throw new UnifiedException("该淤积断面不存在！");
        }
        riverSedFraSurfaceMapper.deleteById(objectid);
        String path = new PicPathUtil().path("river").table(riverSedFraSurface.getRiverId()).path("riverMonitor").abst().path("riverSedFra").table(objectid).finish();
        // The section row is deleted before the pictures under its path are removed. Both run in
        // the transaction, so an unchecked exception from removeByPath rolls the delete back.
        picSpaceService.removeByPath(path);
        return Result.success();
    }
}
