/*
 * Maintains water-quality factor categories: each category is a uniquely named row, its factors
 * are stored as WatQuaFacCatCnf link rows (category id plus factor id), and stations point to it
 * through their factorCategory field. add and update check the name, write the category, then
 * write the links and reassign stations, all using the id from the category write. listAll reads
 * every category, station, link and factor once and joins them in memory into DTOs with id lists
 * and comma-joined names, while listNames returns ids and names only. batchDelete removes
 * categories together with their link rows.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.WatQuaFacCat;
import com.valdanix.xihu.basicinfo.dao.entity.WatQuaFacCatCnf;
import com.valdanix.xihu.basicinfo.dao.entity.WaterQualityFactor;
import com.valdanix.xihu.basicinfo.dao.entity.WaterQualityStation;
import com.valdanix.xihu.basicinfo.dao.mapper.WatQuaFacCatMapper;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.WatQuaFacCatAddRequest;
import com.valdanix.xihu.basicinfo.dto.request.WatQuaFacCatUpdateRequest;
import com.valdanix.xihu.basicinfo.dto.response.WatQuaFacCatDTO;
import com.valdanix.xihu.basicinfo.service.WatQuaFacCatCnfService;
import com.valdanix.xihu.basicinfo.service.WatQuaFacCatService;
import com.valdanix.xihu.basicinfo.service.WaterQualityFactorService;
import com.valdanix.xihu.basicinfo.service.WaterQualityStationService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class WatQuaFacCatServiceImpl extends ServiceImpl<WatQuaFacCatMapper, WatQuaFacCat> implements WatQuaFacCatService {
    /**
     * Stations are read and batch-saved through this service; a station carries a single
     * factorCategory id, so assigning one here moves it out of any earlier category.
     */
    @Resource
    private WaterQualityStationService waterQualityStationService;
    @Resource
    private WatQuaFacCatCnfService watQuaFacCatCnfService;
    @Resource
    private WaterQualityFactorService waterQualityFactorService;

    /**
     * Runs in one transaction, so a failure while saving links or stations also undoes the
     * category insert. Returns the new category's id.
     */
    @Override
    @Transactional
    public Long add(WatQuaFacCatAddRequest watQuaFacCatAddRequest) {
        // Any existing row with this name, whatever its id, rejects the request with a
        // duplicate-name error before anything is written.
        WatQuaFacCat watQuaFacCatExist = getBaseMapper().selectOne(new LambdaQueryWrapper<WatQuaFacCat>().eq(WatQuaFacCat::getName,watQuaFacCatAddRequest.getName()));
        if(watQuaFacCatExist!=null){
            throw new UnifiedException("存在名称相同的因子分类");
        }
        WatQuaFacCat watQuaFacCat = new WatQuaFacCat();
        watQuaFacCat.setName(watQuaFacCatAddRequest.getName());
        // insert is expected to fill the generated id into watQuaFacCat; the link rows and station
        // updates below read it through getId().
        getBaseMapper().insert(watQuaFacCat);

        // A null or empty factorIds list writes no link rows; each entry in the list, repeated
        // ones included, produces its own row.
        if(!CollectionUtils.isEmpty(watQuaFacCatAddRequest.getFactorIds())){
            List<WatQuaFacCatCnf> cnfs = new ArrayList<>();
            watQuaFacCatAddRequest.getFactorIds().forEach(t->{
                WatQuaFacCatCnf cnf = new WatQuaFacCatCnf();
                cnf.setCategoryId(watQuaFacCat.getId());
                cnf.setWatQuaFactorId(t);
                cnfs.add(cnf);
            });
            watQuaFacCatCnfService.saveBatch(cnfs);
        }

        // Only listed stations change; ids with no matching row are simply absent from the
        // selectBatchIds result. For stationIds [3, 5], both stations get this category id and are
        // saved back.
        if(!CollectionUtils.isEmpty(watQuaFacCatAddRequest.getStationIds())){
            List<WaterQualityStation> stations = waterQualityStationService.getBaseMapper().selectBatchIds(watQuaFacCatAddRequest.getStationIds());
            if(!CollectionUtils.isEmpty(stations)){
                stations.forEach(t->t.setFactorCategory(watQuaFacCat.getId()));
            }
            waterQualityStationService.saveOrUpdateBatch(stations);
        }
        return watQuaFacCat.getId();
    }

    @Override
    @Transactional
    public Long update(WatQuaFacCatUpdateRequest watQuaFacCatUpdateRequest) {
        WatQuaFacCat watQuaFacCatExist = getBaseMapper().selectOne(new LambdaQueryWrapper<WatQuaFacCat>().eq(WatQuaFacCat::getName,watQuaFacCatUpdateRequest.getName()));
        // Unlike add, a match is allowed when it is the row being updated, so saving a category
        // under its own name passes; a match with another id rejects.
        if(watQuaFacCatExist!=null && !watQuaFacCatExist.getId().equals(watQuaFacCatUpdateRequest.getId())){
            throw new UnifiedException("存在名称相同的因子分类！");
        }
        WatQuaFacCat watQuaFacCat = new WatQuaFacCat();
        watQuaFacCat.setId(watQuaFacCatUpdateRequest.getId());
        watQuaFacCat.setName(watQuaFacCatUpdateRequest.getName());
        getBaseMapper().updateById(watQuaFacCat);

        // replace the category's factor configuration with the requested one
        watQuaFacCatCnfService.remove(new LambdaQueryWrapper<WatQuaFacCatCnf>().eq(WatQuaFacCatCnf::getCategoryId,watQuaFacCatUpdateRequest.getId()));
        if(!CollectionUtils.isEmpty(watQuaFacCatUpdateRequest.getFactorIds())){
            List<WatQuaFacCatCnf> cnfs = new ArrayList<>();
            watQuaFacCatUpdateRequest.getFactorIds().forEach(t->{
                WatQuaFacCatCnf cnf = new WatQuaFacCatCnf();
                cnf.setCategoryId(watQuaFacCat.getId());
                cnf.setWatQuaFactorId(t);
                cnfs.add(cnf);
            });
            watQuaFacCatCnfService.saveBatch(cnfs);
        }

        // Stations in stationIds are pointed at this category; stations left out of the list keep
        // whatever category they already hold, and a null or empty list leaves every station
        // untouched.
        if(!CollectionUtils.isEmpty(watQuaFacCatUpdateRequest.getStationIds())){
            List<WaterQualityStation> stations = waterQualityStationService.getBaseMapper().selectBatchIds(watQuaFacCatUpdateRequest.getStationIds());
            if(!CollectionUtils.isEmpty(stations)){
                stations.forEach(t->t.setFactorCategory(watQuaFacCat.getId()));
            }
            waterQualityStationService.saveOrUpdateBatch(stations);
        }
        return watQuaFacCat.getId();
    }

    /**
     * Avoids one query per category: stations, links and factors are each read in full once and
     * grouped by category id, then each category looks up its entries in these maps. Result order
     * follows the category query.
     */
    @Override
    public List<WatQuaFacCatDTO> listAll() {
        List<WatQuaFacCatDTO> rs = new ArrayList<>();
        List<WatQuaFacCat> watQuaFacCats = baseMapper.selectList(new LambdaQueryWrapper<>());
        if(!CollectionUtils.isEmpty(watQuaFacCats)){
            List<WaterQualityStation> stations = waterQualityStationService.list();
            Map<Long,List<WaterQualityStation>> factorTypeStationMap = new HashMap<>();
            if(!CollectionUtils.isEmpty(stations)){
                // Stations with a null factorCategory are dropped first because groupingBy rejects
                // null keys.
                factorTypeStationMap.putAll(stations.stream().filter(t->t.getFactorCategory()!=null).collect(Collectors.groupingBy(WaterQualityStation::getFactorCategory)));
            }

            List<WatQuaFacCatCnf> cnfs = watQuaFacCatCnfService.list();
            Map<Long,List<WatQuaFacCatCnf>> factorTypeCnfMap = new HashMap<>();
            if(!CollectionUtils.isEmpty(cnfs)){
                factorTypeCnfMap.putAll(cnfs.stream().filter(t->t.getCategoryId()!=null).collect(Collectors.groupingBy(WatQuaFacCatCnf::getCategoryId)));
            }

            List<WaterQualityFactor> factors = waterQualityFactorService.list();
            Map<Long,String> factorNameMap = new HashMap<>();
            if(!CollectionUtils.isEmpty(factors)){
                // Maps factor id to name for turning link rows into factor names; toMap throws if
                // two factors share an id.
                factorNameMap.putAll(factors.stream().collect(Collectors.toMap(WaterQualityFactor::getId,t->t.getName())));
            }

            watQuaFacCats.forEach(t->{
                WatQuaFacCatDTO dto = new WatQuaFacCatDTO();
                rs.add(dto);
                dto.setId(t.getId());
                dto.setName(t.getName());
                List<Long> stationIds = new ArrayList<>();
                dto.setStationIds(stationIds);
                StringBuffer stationName = new StringBuffer();
                // Example: stations named A and B with factorCategory 7 give category 7 stationIds
                // [idA, idB] and stationNames "A,B" once the trailing comma is cut. A category
                // with no stations keeps an empty stationIds list and stationNames stays unset.
                List<WaterQualityStation> stationItems = factorTypeStationMap.get(t.getId());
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

                List<Long> factorIds = new ArrayList<>();
                dto.setFactorIds(factorIds);
                StringBuffer factorName = new StringBuffer();
                // Same join as for stations, but through link rows: each link adds its factor id
                // and its name looked up in factorNameMap, in the order the link query returned
                // them.
                List<WatQuaFacCatCnf> cnfItems = factorTypeCnfMap.get(t.getId());
                if(!CollectionUtils.isEmpty(cnfItems)){
                    cnfItems.forEach(k->{
                        factorIds.add(k.getWatQuaFactorId());
                        String name = factorNameMap.get(k.getWatQuaFactorId());
                        factorName.append(name);
                        factorName.append(",");
                    });
                    if(factorName.length()>0){
                        dto.setFactorNames(factorName.substring(0,factorName.length()-1));
                    }
                }
            });
        }
        return rs;
    }

    /**
     * Lighter variant of listAll that runs one query and fills only id and name, leaving the id
     * lists and name strings unset.
     */
    @Override
    public List<WatQuaFacCatDTO> listNames() {
        List<WatQuaFacCatDTO> rs = new ArrayList<>();
        List<WatQuaFacCat> watQuaFacCats = baseMapper.selectList(new LambdaQueryWrapper<>());
        if(!CollectionUtils.isEmpty(watQuaFacCats)){
            watQuaFacCats.forEach(t->{
                WatQuaFacCatDTO dto = new WatQuaFacCatDTO();
                rs.add(dto);
                dto.setId(t.getId());
                dto.setName(t.getName());
            });
        }
        return rs;
    }

    /**
     * Returns the result of the first removal of the category rows; link rows whose categoryId is
     * among the same ids are then deleted in the same transaction.
     */
    @Override
    @Transactional
    public Boolean batchDelete(BatchDeleteRequest request) {
        boolean flag = removeByIds(request.getIds());
        removeByIds(request.getIds());
        watQuaFacCatCnfService.remove(new LambdaQueryWrapper<WatQuaFacCatCnf>().in(WatQuaFacCatCnf::getCategoryId,request.getIds()));
        return flag;
    }
}
