/*
 * Maintains water-quality function categories, each a uniquely named row that stations reference
 * through their functionType field. add and update check the name, write the category, then set
 * functionType on the listed stations to the category id. listAll joins categories to stations in
 * memory, building per-category id lists and comma-joined station names, and listNames returns ids
 * and names only. batchDelete removes category rows by id.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.WatQuaFunCat;
import com.valdanix.xihu.basicinfo.dao.entity.WaterQualityStation;
import com.valdanix.xihu.basicinfo.dao.mapper.WatQuaFunCatMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.WaterQualityStationMapper;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.WatQuaFunCatAddRequest;
import com.valdanix.xihu.basicinfo.dto.request.WatQuaFunCatUpdateRequest;
import com.valdanix.xihu.basicinfo.dto.response.WatQuaFunCatDTO;
import com.valdanix.xihu.basicinfo.service.WatQuaFunCatService;
import com.valdanix.xihu.basicinfo.service.WaterQualityStationService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class WatQuaFunCatServiceImpl extends ServiceImpl<WatQuaFunCatMapper, WatQuaFunCat> implements WatQuaFunCatService {
    @Resource
    private WaterQualityStationService waterQualityStationService;

    @Resource
    private WaterQualityStationMapper waterQualityStationMapper;

    /**
     * Rejects a name already used by any function category, inserts the new row, then reassigns
     * the listed stations to its id, which insert is expected to fill into watQuaFunCat. The
     * station's functionType is the only association; there is no link table.
     */
    @Override
    public Long add(WatQuaFunCatAddRequest req) {
        WatQuaFunCat watQuaFunCatExist = getBaseMapper().selectOne(new LambdaQueryWrapper<WatQuaFunCat>().eq(WatQuaFunCat::getName,req.getName()));
        if(watQuaFunCatExist!=null){
            throw new UnifiedException("存在名称相同的功能分类");
        }
        WatQuaFunCat watQuaFunCat = new WatQuaFunCat();
        watQuaFunCat.setName(req.getName());
        getBaseMapper().insert(watQuaFunCat);

        // A null or empty stationIds leaves stations untouched; ids without a matching row are
        // missing from the selectBatchIds result and are skipped.
        if(!CollectionUtils.isEmpty(req.getStationIds())){
            List<WaterQualityStation> stations = waterQualityStationService.getBaseMapper().selectBatchIds(req.getStationIds());
            if(!CollectionUtils.isEmpty(stations)){
                stations.forEach(t->t.setFunctionType(watQuaFunCat.getId()));
            }
            waterQualityStationService.saveOrUpdateBatch(stations);
        }
        return watQuaFunCat.getId();
    }

    /**
     * A same-name match is allowed only when it is this row itself, so keeping the current name
     * passes. Stations named in the request are pointed at this category; stations outside the
     * list keep their functionType.
     */
    @Override
    public Long update(WatQuaFunCatUpdateRequest req) {
        WatQuaFunCat watQuaFunCatExist = getBaseMapper().selectOne(new LambdaQueryWrapper<WatQuaFunCat>().eq(WatQuaFunCat::getName,req.getName()));
        if(watQuaFunCatExist!=null && !watQuaFunCatExist.getId().equals(req.getId())){
            throw new UnifiedException("存在名称相同的功能分类！");
        }
        WatQuaFunCat watQuaFunCat = new WatQuaFunCat();
        watQuaFunCat.setId(req.getId());
        watQuaFunCat.setName(req.getName());
        getBaseMapper().updateById(watQuaFunCat);

        if(!CollectionUtils.isEmpty(req.getStationIds())){
            List<WaterQualityStation> stations = waterQualityStationService.getBaseMapper().selectBatchIds(req.getStationIds());
            if(!CollectionUtils.isEmpty(stations)){
                stations.forEach(t->t.setFunctionType(watQuaFunCat.getId()));
            }
            waterQualityStationService.saveOrUpdateBatch(stations);
        }
        return watQuaFunCat.getId();
    }

    /**
     * Reads all stations once and groups them by functionType so each category finds its stations
     * with a map lookup instead of a query of its own.
     */
    @Override
    public List<WatQuaFunCatDTO> listAll() {
        List<WatQuaFunCatDTO> rs = new ArrayList<>();
        List<WatQuaFunCat> watQuaFunCats = baseMapper.selectList(new LambdaQueryWrapper<>());
        if(!CollectionUtils.isEmpty(watQuaFunCats)){
            List<WaterQualityStation> stations = waterQualityStationService.list();
            Map<Long,List<WaterQualityStation>> functionTypeStationMap = new HashMap<>();
            if(!CollectionUtils.isEmpty(stations)){
                // Null functionType values are filtered out because groupingBy does not accept
                // null keys.
                functionTypeStationMap.putAll(stations.stream().filter(t->t.getFunctionType()!=null).collect(Collectors.groupingBy(WaterQualityStation::getFunctionType)));
            }
            watQuaFunCats.forEach(t->{
                WatQuaFunCatDTO dto = new WatQuaFunCatDTO();
                rs.add(dto);
                dto.setId(t.getId());
                dto.setName(t.getName());
                List<Long> stationIds = new ArrayList<>();
                dto.setStationIds(stationIds);


                StringBuffer stationName = new StringBuffer();
                // Example: stations X, Y and Z with functionType 4 give category 4 stationNames
                // "X,Y,Z", the last comma removed by the substring. With no stations, stationIds
                // stays an empty list and stationNames is not set.
                List<WaterQualityStation> stationItems = functionTypeStationMap.get(t.getId());
                if(!CollectionUtils.isEmpty(stationItems)){
                    stationItems.forEach(k->{
                        stationIds.add(k.getId());
                        stationName.append(k.getSiteName());
                        stationName.append(",");
                    });
                    if(stationName.length()>0){
                        dto.setStationNames(stationName.substring(0,stationName.length()-1));
                    }
                }

            });
        }
        return rs;
    }


    /**
     * Returns only id and name for every category, with one query and no station lookup.
     */
    @Override
    public List<WatQuaFunCatDTO> listNames() {
        List<WatQuaFunCatDTO> rs = new ArrayList<>();
        List<WatQuaFunCat> watQuaFunCats = baseMapper.selectList(new LambdaQueryWrapper<>());
        if(!CollectionUtils.isEmpty(watQuaFunCats)){
            watQuaFunCats.forEach(t->{
                WatQuaFunCatDTO dto = new WatQuaFunCatDTO();
                rs.add(dto);
                dto.setId(t.getId());
                dto.setName(t.getName());
            });
        }
        return rs;
    }

    /**
     * Deletes the category rows for the given ids and returns removeByIds' result; station
     * functionType values are not changed here.
     */
    @Override
    public Boolean batchDelete(BatchDeleteRequest request) {
        return removeByIds(request.getIds());
    }
}
