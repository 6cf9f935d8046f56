/*
 * Maintains the pictures attached to a river sediment section. list reads them through
 * PicSpaceService, using a path built from the section's riverId and objectid. save and delete
 * work on RiverSedFraSurPic link rows and keep the isUsed flag of the matching RiverPicSpace rows
 * in step: 1 while a picture is linked and 0 once it is unlinked. save compares the requested
 * picture ids with the stored links, and each of save and delete runs in one transaction.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.RiverPicSpace;
import com.valdanix.xihu.basicinfo.dao.entity.RiverSedFraSurPic;
import com.valdanix.xihu.basicinfo.dao.entity.RiverSedFraSurface;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverPicSpaceMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverSedFraSurPicMapper;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.dto.response.RiverSedFraSurPicDto;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.RiverSedFraSurPicService;
import com.valdanix.xihu.basicinfo.service.RiverSedFraSurfaceService;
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

/**
 * <p>
 * 河道监控-泥沙监测-河道泥沙断面附件表 服务实现类
 * </p>
 *
 */
@Service
public class RiverSedFraSurPicServiceImpl extends ServiceImpl<RiverSedFraSurPicMapper, RiverSedFraSurPic> implements RiverSedFraSurPicService {

    @Resource
    private RiverSedFraSurPicMapper riverSedFraSurPicMapper;

    @Resource
    private RiverPicSpaceMapper riverPicSpaceMapper;

    /**
     * Injected as the concrete class so that save can call saveBatch for RiverPicSpace rows; this
     * class's own saveBatch writes link rows.
     */
    @Resource
    private RiverPicSpaceServiceImpl riverPicSpaceServiceImpl;

    /**
     * list uses it to load the section, which supplies the riverId for the path.
     */
    @Resource
    private RiverSedFraSurfaceService riverSedFraSurfaceService;

    @Resource
    private PicSpaceService picSpaceService;

    @Override
    public Result<List<RiverSedFraSurPicDto>> list(Long riverSedFraSurId) {
        // 查询
        List<RiverSedFraSurPicDto> records = new ArrayList<>();
        // A missing section ends list with UnifiedException instead of an empty result.
        RiverSedFraSurface riverSedFraSurface = riverSedFraSurfaceService.getById(riverSedFraSurId);
        if (riverSedFraSurface == null) {
            throw new UnifiedException("该淤积断面不存在！");
        }
        // RiverSedFraSurfaceServiceImpl builds the same path chain from riverId and objectid, so
        // the pictures it relates or counts are the ones listed here.
        String path = new PicPathUtil().path("river").table(riverSedFraSurface.getRiverId()).path("riverMonitor").abst().path("riverSedFra").table(riverSedFraSurface.getObjectid()).finish();
        List<PicSpacePage> picSpacePages = picSpaceService.convert(path);
        if (!CollectionUtils.isEmpty(picSpacePages)) {
            picSpacePages.forEach(t -> {
                RiverSedFraSurPicDto riverSedFraSurPicDto = new RiverSedFraSurPicDto();
                riverSedFraSurPicDto.setFileName(t.getFileName());
                riverSedFraSurPicDto.setFileSize(t.getFileSize());
                // The picture id comes from the pic field of the converted entry.
                riverSedFraSurPicDto.setPicId(t.getPic());
                riverSedFraSurPicDto.setPicurl(t.getPicurl());
                riverSedFraSurPicDto.setRiverId(riverSedFraSurface.getRiverId());
                riverSedFraSurPicDto.setRiverSedFraSurId(riverSedFraSurId);
                riverSedFraSurPicDto.setSuffix(t.getSuffix());
                records.add(riverSedFraSurPicDto);
            });
        }
        return Result.success(records);
    }

    @Override
    @Transactional
    public Result save(Long riverId, Long riverSedFraSurId, List<String> picIds) {
        // 1.获取该断面所有已经保存的图片，提取picids
        List<RiverSedFraSurPic> hydrologyPics = riverSedFraSurPicMapper.selectList(new LambdaQueryWrapper<RiverSedFraSurPic>()
                .eq(RiverSedFraSurPic::getRiverSedFraSurId, riverSedFraSurId));
        // Maps each linked pic id to its link row id. The key set is the set of pictures currently
        // linked to this section, and the later steps compare the request against it.
        Map<String, Long> picIdToIdMap = hydrologyPics.stream()
                .collect(Collectors.toMap(RiverSedFraSurPic::getPicId, RiverSedFraSurPic::getId));
        Set<String> hydrologyPicIds = picIdToIdMap.keySet();

        // 2.如果所有的都被删掉，一波带走
        if (picIds.isEmpty()) {
            // An empty request removes every link of this section and marks the pictures that were
            // linked as unused; the remaining steps are skipped.
            riverSedFraSurPicMapper.delete(new LambdaQueryWrapper<RiverSedFraSurPic>()
                    .eq(RiverSedFraSurPic::getRiverSedFraSurId, riverSedFraSurId));
            if (!hydrologyPicIds.isEmpty()) {
                RiverPicSpace picSpace = new RiverPicSpace();
                picSpace.setIsUsed(0);
                riverPicSpaceMapper.update(picSpace, new LambdaQueryWrapper<RiverPicSpace>()
                        .in(RiverPicSpace::getPic, hydrologyPicIds));
            }
            return Result.success();
        }

        // 3.查询图片信息，并且检查是否被重复关联
        List<RiverPicSpace> picSpaces = riverPicSpaceMapper.selectList(new LambdaQueryWrapper<RiverPicSpace>()
                .in(RiverPicSpace::getPic, picIds));
        // Records which requested pictures already have a pool row, so that step 5 creates rows
        // only for the rest.
        List<String> picSpacePicIds = new ArrayList<>(picSpaces.size());
        for (RiverPicSpace picSpace : picSpaces) {
            // A picture already marked used is accepted only if it is already linked to this
            // section. Otherwise the RuntimeException rolls back the whole transaction.
            if (null != picSpace.getIsUsed() && 1 == picSpace.getIsUsed() && !picIdToIdMap.containsKey(picSpace.getPic())) {
                throw new RuntimeException("同一张图片不允许重复关联");
            }
            picSpacePicIds.add(picSpace.getPic());
        }

        // 4.处理需要被保存的picid
        List<RiverSedFraSurPic> createEntities = picIds.stream()
                .filter(e -> !hydrologyPicIds.contains(e))
                .map(e -> {
                    RiverSedFraSurPic hydrologyPic = new RiverSedFraSurPic();
                    hydrologyPic.setRiverId(riverId);
                    hydrologyPic.setRiverSedFraSurId(riverSedFraSurId);
                    hydrologyPic.setPicId(e);
                    return hydrologyPic;
                })
                .collect(Collectors.toList());
        // Only pictures not yet linked get a new link row, so resubmitting the same list adds
        // none.
        if (!createEntities.isEmpty()) {
            this.saveBatch(createEntities);
        }

        // 5.保存被未创建的picspace
        List<RiverPicSpace> createPicSpaces = picIds.stream()
                .filter(e -> !picSpacePicIds.contains(e))
                .map(e -> {
                    // A picture that has no pool row gets one, created already used and edited.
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

        // 6.处理被删除的picid
        List<String> deletes = hydrologyPicIds.stream()
                .filter(e -> !picIds.contains(e))
                .collect(Collectors.toList());
        // For example, with stored links {a, b} and request [b, c], step 4 has added c, and here
        // a's link is removed and a is marked unused.
        if (!deletes.isEmpty()) {
            riverSedFraSurPicMapper.delete(new LambdaQueryWrapper<RiverSedFraSurPic>()
                    .in(RiverSedFraSurPic::getPicId, deletes));

            RiverPicSpace picSpace = new RiverPicSpace();
            picSpace.setIsUsed(0);
            riverPicSpaceMapper.update(picSpace, new LambdaQueryWrapper<RiverPicSpace>()
                    .in(RiverPicSpace::getPic, deletes));
        }

        // 7.更新新的picid关联：针对被复用的picid不会被重复创建。
        RiverPicSpace picSpace = new RiverPicSpace();
        // Marks every requested picture used, including reused ones whose rows existed before.
        // Continuing the example, b and c end with isUsed 1 and a with 0.
        picSpace.setIsUsed(1);
        riverPicSpaceMapper.update(picSpace, new LambdaQueryWrapper<RiverPicSpace>()
                .in(RiverPicSpace::getPic, picIds));

        return Result.success();
    }

    @Override
    @Transactional
    public Result delete(List<Long> ids) {
        // 1.获取所有的picid，并关联到picspace
        if (CollectionUtils.isEmpty(ids)) {
            // A null or empty list is a no-op that still reports success.
            return Result.success();
        }
        // Ids without a link row are skipped, and only the pictures of the rows found are reset.
        List<RiverSedFraSurPic> hydrologyPics = riverSedFraSurPicMapper.selectBatchIds(ids);
        List<String> picIds = hydrologyPics.stream()
                .map(RiverSedFraSurPic::getPicId)
                .collect(Collectors.toList());

        if (!picIds.isEmpty()) {
            RiverPicSpace picSpace = new RiverPicSpace();
            picSpace.setIsUsed(0);
            // The pictures are marked unused before their links are deleted; both steps run in the
            // same transaction.
            riverPicSpaceMapper.update(picSpace, new LambdaQueryWrapper<RiverPicSpace>()
                    .in(RiverPicSpace::getPic, picIds));
        }

        // 2.删除picid
        riverSedFraSurPicMapper.deleteBatchIds(ids);

        return Result.success();
    }
}
