/*
 * Stores and serves accumulate-monitor records through MyBatis-Plus: single-row save, update and
 * delete, paged and unpaged lists that the mapper's page query answers directly, and a detail view
 * filled in with river and section data. The Excel import reads the sheet rows and turns river and
 * section names into ids through name maps. It matches each row to a stored record by river,
 * section and survey date. It writes all rows in one saveOrUpdateBatch call only after every row
 * has passed validation, so a bad row stops the import before anything is written.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.file.ExcelUtil;
import com.valdanix.xihu.basicinfo.dao.entity.AccumulateMonitorData;
import com.valdanix.xihu.basicinfo.dao.entity.River;
import com.valdanix.xihu.basicinfo.dao.entity.RiverFractureSurface;
import com.valdanix.xihu.basicinfo.dao.mapper.AccumulateMonitorDataMapper;
import com.valdanix.xihu.basicinfo.dto.request.AccumulateMonitorDataQuery;
import com.valdanix.xihu.basicinfo.dto.request.AccumulateMonitorDataSaveDTO;
import com.valdanix.xihu.basicinfo.dto.response.AccumulateMonitorDataDTO;
import com.valdanix.xihu.basicinfo.dto.vo.AccumulateMonitorDataImportVo;
import com.valdanix.xihu.basicinfo.service.AccumulateMonitorDataService;
import com.valdanix.xihu.basicinfo.service.RiverFractureSurfaceService;
import com.valdanix.xihu.basicinfo.service.RiverService;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.assertj.core.util.Lists;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

@Service
public class AccumulateMonitorDataServiceImpl extends ServiceImpl<AccumulateMonitorDataMapper, AccumulateMonitorData>
        implements AccumulateMonitorDataService {
    private static final Logger log = LoggerFactory.getLogger(AccumulateMonitorDataServiceImpl.class);

    @Resource
    private AccumulateMonitorDataMapper archivesMapper;

    @Resource
    private RiverService riverService;
    @Resource
    private RiverFractureSurfaceService fractureSurfaceService;

    /**
     * Copies each matching property of the request into a new entity and returns true when the
     * insert affected at least one row.
     */
    @Override
    public Boolean save(AccumulateMonitorDataSaveDTO req) {
        AccumulateMonitorData entity = new AccumulateMonitorData();
        BeanUtils.copyProperties(req, entity);
        int insert = baseMapper.insert(entity);
        return insert > 0;
    }

    /**
     * Loads the stored row first, so an unknown id raises an exception instead of quietly updating
     * nothing.
     */
    @Override
    public Boolean update(AccumulateMonitorDataSaveDTO req) {
        AccumulateMonitorData entity = baseMapper.selectById(req.getId());
        if (entity == null) {
            throw new UnifiedException("数据为空");
        }
        BeanUtils.copyProperties(req, entity);
        int insert = baseMapper.updateById(entity);
        return insert > 0;
    }

    @Override
    public Boolean delete(Set<Long> ids) {
        int i = baseMapper.deleteBatchIds(ids);
        return ids.size() == i;
    }

    @Override
    public AccumulateMonitorDataDTO detail(Long id) {
        AccumulateMonitorData entity = baseMapper.selectById(id);
        if (null == entity) {
            return new AccumulateMonitorDataDTO();
        }
        List<AccumulateMonitorData> list = Lists.newArrayList();
        list.add(entity);
        return this.transferFromEntity(list).get(0);
    }

    @Override
    public IPage<AccumulateMonitorDataDTO> page(Pageable pageable, AccumulateMonitorDataQuery req) {
        return baseMapper.page(new Page<>(pageable.getPageNumber() + 1, pageable.getPageSize()), req);
    }

    /**
     * Loads the full river and section tables once and indexes them by object id. It then fills
     * each DTO's river name, water area, section name, section code and coordinates from those
     * maps. A record whose river or section id has no match keeps those fields null, and when
     * object ids repeat, the last entry listed wins.
     */
    private List<AccumulateMonitorDataDTO> transferFromEntity(List<AccumulateMonitorData> records){
        if (CollUtil.isEmpty(records)) {
            return Lists.newArrayList();
        }

        Map<Long, River> riverMap = new HashMap<>(16);
        Map<Long, RiverFractureSurface> riverFractureSurfaceMap = new HashMap<>(16);
        Collection<River> riverList = riverService.list();
        if (CollUtil.isNotEmpty(riverList)) {
            riverMap.putAll(riverList.stream().collect(Collectors.toMap(River::getObjectId, Function.identity(), (x1, x2) -> x2)));
        }
        Collection<RiverFractureSurface> riverFractureSurfaceList = fractureSurfaceService.list();
        if (CollUtil.isNotEmpty(riverFractureSurfaceList)) {
            riverFractureSurfaceMap.putAll(riverFractureSurfaceList.stream().collect(Collectors.toMap(RiverFractureSurface::getObjectid, Function.identity(), (x1, x2) -> x2)));
        }
        return records.stream().map(entity -> {
            AccumulateMonitorDataDTO dto = new AccumulateMonitorDataDTO();
            BeanUtils.copyProperties(entity, dto);
            River river = riverMap.get(entity.getRiverId());
            RiverFractureSurface fractureSurface = riverFractureSurfaceMap.get(entity.getRiverFraSurId());
            dto.setRiverName(ObjectUtil.isNotNull(river) ? river.getName() : null);
            dto.setRiverFraSurName(ObjectUtil.isNotNull(fractureSurface) ? fractureSurface.getName() : null);
            dto.setRiverFraSurCode(ObjectUtil.isNotNull(fractureSurface) ? fractureSurface.getCode() : null);
            dto.setWaterArea(ObjectUtil.isNotNull(river) ? river.getWaterArea() : null);
            dto.setLatitude(ObjectUtil.isNotNull(fractureSurface) ? fractureSurface.getLatitude() : null);
            dto.setLongitude(ObjectUtil.isNotNull(fractureSurface) ? fractureSurface.getLongitude() : null);
            return dto;
        }).collect(Collectors.toList());
    }

    @Override
    public List<AccumulateMonitorDataDTO> list(Sort sort, AccumulateMonitorDataQuery query) {
        return baseMapper.page(new Page<>(1, -1), query).getRecords();
    }

    @Override
    public int importExcel(MultipartFile file){
        int count = 0;
        try {
            InputStream inputStream = file.getInputStream();
            List<AccumulateMonitorDataImportVo> vos = ExcelUtil.getInputList(inputStream, AccumulateMonitorDataImportVo.class, 1, 1);

            if (vos == null || vos.isEmpty()) {
                return count;
            }
            Map<String, River> riverMap = new HashMap<>(16);
            Map<String, RiverFractureSurface> riverFractureSurfaceMap = new HashMap<>(16);
            // Only rivers not marked deleted are indexed by name, so a row that names a deleted
            // river is rejected. Sections are indexed by name without that filter, and in both
            // maps a repeated name keeps the later entry.
            List<River> riverList = riverService.list(new LambdaQueryWrapper<River>().eq(River::getIsDeleted, 0));
            if (CollUtil.isNotEmpty(riverList)) {
                riverMap.putAll(riverList.stream().collect(Collectors.toMap(River::getName, Function.identity(), (x1, x2) -> x2)));
            }
            Collection<RiverFractureSurface> riverFractureSurfaceList = fractureSurfaceService.list();
            if (CollUtil.isNotEmpty(riverFractureSurfaceList)) {
                riverFractureSurfaceMap.putAll(riverFractureSurfaceList.stream().collect(Collectors.toMap(RiverFractureSurface::getName, Function.identity(), (x1, x2) -> x2)));
            }
            List<AccumulateMonitorData> list = this.list();
            // Records are surveys of a river section, so stored rows are keyed by river, section and
            // survey date.
            Map<String, AccumulateMonitorData> listMap = list.stream().collect(Collectors.toMap(m -> m.getRiverId() + "-" + m.getRiverFraSurId() + "-" + m.getSurveyDate(), Function.identity(), (x1, x2) -> x2));
            List<AccumulateMonitorData> data = new ArrayList<>();
            // Checks run in row order and throw on the first bad row. The messages number rows
            // from 1, so vos index 0 is reported as row 1.
            for(int i = 0; i < vos.size(); i++){
                if(StringUtils.isEmpty(vos.get(i).getRiverFraSurName())){
                    throw new UnifiedException("第"+(i+1)+"行河道清淤断面是必填项，不可为空，请修改后重新导入。");
                }

                if(StringUtils.isEmpty(vos.get(i).getRiverName())){
                    throw new UnifiedException("第"+(i+1)+"行所属河道是必填项，不可为空，请修改后重新导入。");
                }

                AccumulateMonitorData info = new AccumulateMonitorData();
                BeanUtils.copyProperties(vos.get(i),info);

                River r = riverMap.get(vos.get(i).getRiverName());
                if(r == null){
                    throw new UnifiedException("第"+(i+1)+"行河道名称不符合要求，请修改后重新导入。");
                }
                info.setRiverId(r.getObjectId());
                RiverFractureSurface fs = riverFractureSurfaceMap.get(vos.get(i).getRiverFraSurName());
                // An unknown section name is not an error; the row is kept with a null section id.
                info.setRiverFraSurId(fs != null ? fs.getObjectid() : null);

                // A stored record of the same river, section and survey date gives the row its id,
                // so saveOrUpdateBatch updates it instead of inserting.
                AccumulateMonitorData stored = listMap.get(info.getRiverId() + "-" + info.getRiverFraSurId() + "-" + info.getSurveyDate());
                if (stored != null) {
                    info.setId(stored.getId());
                }

                data.add(info);
            }

            if (!data.isEmpty()) {
                if (this.saveOrUpdateBatch(data)) {
                    // The sheet row count equals data's size here, because every row that passes
                    // validation is added to data.
                    count = vos.size();
                }
            }

            return count;
        }catch (UnifiedException e){
            throw new UnifiedException(e.getMessage());
        }catch (Exception e) {
            e.printStackTrace();
            throw new UnifiedException("导入失败");
        }

    }
}
