/*
 * Stores and reads report pictures for cofferdams. The update method inserts one picture row per
 * supplied file id and marks the owning cofferdam as having new pictures. The two read methods
 * load picture rows and resolve their picIds in one batch through the file-record client, throwing
 * UnifiedException when that call is unsuccessful. They build DTOs by copying the file record
 * first and then the picture row, so fields present on both take the picture row's values.
 * countCurrentWeekUpload turns a mapper query over this week's bounds into a cofferdam-to-count
 * map.
 */
package com.valdanix.xihu.epms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.dto.Result;
import com.valdanix.xihu.epms.api.dto.request.cofferdam.CofferdamPicUpdateRequest;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamPicDTO;
import com.valdanix.xihu.epms.common.exceptions.UnifiedException;
import com.valdanix.xihu.epms.common.util.DateUtils;
import com.valdanix.xihu.epms.dao.entity.Cofferdam;
import com.valdanix.xihu.epms.dao.entity.CofferdamPic;
import com.valdanix.xihu.epms.dao.mapper.CofferdamMapper;
import com.valdanix.xihu.epms.dao.mapper.CofferdamPicMapper;
import com.valdanix.xihu.epms.service.CofferdamPicService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 围堰上报图片 服务实现类
 * </p>
 */
@Service
public class CofferdamPicServiceImpl extends ServiceImpl<CofferdamPicMapper, CofferdamPic> implements CofferdamPicService {

    @Resource
    private CofferdamPicMapper cofferdamPicMapper;

    @Resource
    private CofferdamMapper cofferdamMapper;

    /**
     * Batch lookup of file records by picId; each record supplies the storage master URL, fid and
     * suffix used to build fullUrl.
     */
    @Resource
    private IFileRecordFeignClient iFileRecordFeignClient;

    @Transactional
    @Override
    public Boolean update(CofferdamPicUpdateRequest req) {
        // Both checks run before any insert, so an unknown cofferdam or an empty pic list writes
        // nothing.
        Cofferdam cofferdam = cofferdamMapper.selectById(req.getCofferdamId());
        if (cofferdam == null) {
            throw new UnifiedException("该围堰不存在~");
        }
        if (CollectionUtils.isEmpty(req.getPics())) {
            throw new UnifiedException("更新图片不能为空~");
        }
        List<CofferdamPic> cofferdamPicList = new ArrayList<>();
        req.getPics().forEach(t -> {
            CofferdamPic pic = new CofferdamPic();
            // now() is read per picture, so rows in one batch can differ slightly in uploadTime;
            // remark is shared by all of them.
            pic.setUploadTime(LocalDateTime.now());
            pic.setPicId(t);
            pic.setCofferdamId(req.getCofferdamId());
            pic.setRemark(req.getRemark());
            cofferdamPicList.add(pic);
        });
        this.saveBatch(cofferdamPicList);
        // 更新关联的围堰
        cofferdam.setPicUpdated(1);
        cofferdam.setPicUpdatedTime(LocalDateTime.now());
        // Runs in the same transaction as saveBatch, so a failure here also rolls back the
        // inserted picture rows.
        cofferdamMapper.updateById(cofferdam);
        return true;
    }

    /**
     * 根据围堰id，查询对应的围堰上报图片
     */
    @Override
    public List<CofferdamPicDTO> listByCofferdamId(Long cofferdamId) {
        List<CofferdamPicDTO> rs = new ArrayList<>();
        List<CofferdamPic> pics = this.list(new LambdaQueryWrapper<CofferdamPic>()
                .eq(CofferdamPic::getCofferdamId, cofferdamId));
        if (!CollectionUtils.isEmpty(pics)) {
            List<String> picIds = pics.stream().map(t -> t.getPicId()).collect(Collectors.toList());
            // A repeated picId among this cofferdam's rows keeps the first
            // such row.
            Map<String, CofferdamPic> picMap = pics.stream().collect(Collectors.toMap(CofferdamPic::getPicId, t -> t, (a, b) -> a));
            // Duplicate picIds in the rows are passed to the client as they are.
            Result<List<FileRecordDto>> fileDtos = iFileRecordFeignClient.details(picIds);
            if (!Result.isSuccess(fileDtos)) {
                throw new UnifiedException("获取围堰上报图片失败~");
            }
            if (!CollectionUtils.isEmpty(fileDtos.getRet())) {
                // Output follows the file service's order and entries, not the picture rows. A
                // record with no matching picture still appears, with only its file fields.
                fileDtos.getRet().forEach(t -> {
                    CofferdamPicDTO fileDTO = new CofferdamPicDTO();
                    BeanUtils.copyProperties(t, fileDTO);
                    CofferdamPic cofferdamPic = picMap.get(t.getId());
                    if (cofferdamPic != null) {
                        BeanUtils.copyProperties(cofferdamPic, fileDTO);
                    }
                    // Unlike mapByCofferdamIds, no "." plus suffix is appended here.
                    fileDTO.setFullUrl(t.getSeaWeedfsMasterUrl() + t.getFid());
                    rs.add(fileDTO);
                });
            }
        }
        return rs;
    }

    @Override
    public Map<Long, List<CofferdamPicDTO>> mapByCofferdamIds(List<Long> cofferdamIds) {
        Map<Long, List<CofferdamPicDTO>> map = new HashMap<>();
        if (CollectionUtils.isEmpty(cofferdamIds)) {
            // Returns before any query, so a null or empty id list costs no database or
            // file-service call.
            return map;
        }
        List<CofferdamPic> cofferdamPics = cofferdamPicMapper.selectList(new LambdaQueryWrapper<CofferdamPic>().in(CofferdamPic::getCofferdamId, cofferdamIds));
        // 按日期 降序排序
        cofferdamPics.sort((o1, o2) -> o2.getUploadTime().compareTo(o1.getUploadTime()));
        if (!CollectionUtils.isEmpty(cofferdamPics)) {
            // 填充文件信息
            Map<String, FileRecordDto> fileRecordDtoMap = new HashMap<>();
            List<String> fileIds = cofferdamPics.stream().map(t -> t.getPicId()).collect(Collectors.toList());
            Result<List<FileRecordDto>> fileDtos = iFileRecordFeignClient.details(fileIds);
            if (!Result.isSuccess(fileDtos)) {
                throw new UnifiedException("获取围堰上报图片失败~");
            }
            if (!CollectionUtils.isEmpty(fileDtos.getRet())) {
                fileRecordDtoMap.putAll(fileDtos.getRet().stream().collect(Collectors.toMap(FileRecordDto::getId, t->t)));
            }
            // Only cofferdam ids that have picture rows become keys. One whose pictures all lack
            // file records still maps to an empty list, because the list is put before it is
            // filled.
            cofferdamPics.stream().collect(Collectors.groupingBy(CofferdamPic::getCofferdamId)).forEach((k, v) -> {
                List<CofferdamPicDTO> picDTOS = new ArrayList<>();
                map.put(k, picDTOS);
                v.stream().forEach(t -> {
                    CofferdamPicDTO cofferdamPicDTO = new CofferdamPicDTO();
                    FileRecordDto dto = fileRecordDtoMap.get(t.getPicId());
                    // Pictures with no returned file record are dropped from the result.
                    if (dto != null) {
                        BeanUtils.copyProperties(dto, cofferdamPicDTO);
                        BeanUtils.copyProperties(t, cofferdamPicDTO);
                        cofferdamPicDTO.setFullUrl(dto.getSeaWeedfsMasterUrl() + dto.getFid() + "." + dto.getSuffix());
                        picDTOS.add(cofferdamPicDTO);
                    }
                });
            });
        }
        return map;
    }

    @Override
    public Map<Long, Long> countCurrentWeekUpload() {
        Map<Long, Long> map = new HashMap<>();
        // The week bounds come from DateUtils and are passed unchanged to the mapper's time-range
        // count.
        Date weekStart = DateUtils.getThisWeekZero();
        Date weekEnd = DateUtils.getThisWeekEnd();
        List<Map<String,Object>> l = cofferdamPicMapper.getCountByTime(weekStart,weekEnd);
        if (!CollectionUtils.isEmpty(l)) {
            // Each result row must carry Long values under the keys "cofferdam" and "num". They
            // become the cofferdam id and its upload count.
            l.forEach(t->map.put((Long) t.get("cofferdam"), (Long) t.get("num")));
        }
        return map;
    }
}
