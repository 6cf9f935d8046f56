/*
 * Reads and saves the single water-gate project record linked to a station, with display names and
 * manager-house pictures. findOneByStationId assembles the result from a base query, a second
 * query for contact fields, three dictionary lookups that turn integer codes into names, and a
 * picture-path conversion. saveAndModify inserts or updates the record and then links the
 * submitted pictures. Both methods build the same picture path, so pictures linked on save are the
 * ones read back on find.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.Dictionary;
import com.valdanix.xihu.basicinfo.dao.entity.StaWatGateProj;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaWatGateProjMapper;
import com.valdanix.xihu.basicinfo.dto.response.station.StaWatGateProjDTO;
import com.valdanix.xihu.basicinfo.enums.DictionaryTypeEnum;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.StaWatGateProjService;
import com.valdanix.xihu.common.api.Result;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Service
public class StaWatGateProjServiceImpl extends ServiceImpl<StaWatGateProjMapper, StaWatGateProj> implements StaWatGateProjService {

    @Resource
    private StaWatGateProjMapper staWatGateProjMapper;

    @Resource
    private DictionaryMapper dictionaryMapper;

    @Resource
    private PicSpaceService picSpaceService;

    /**
     * 根据站点id查找工程信息
     */
    @Override
    public Result<StaWatGateProjDTO> findOneByStationId(Long stationId) {

        // For a Long argument this check is true only for null, so any non-null id, including
        // zero, goes on to the query.
        if(StringUtils.isEmpty(stationId)){

            return Result.fail("请输入站点id");
        }

        // The base row decides existence: with no row the method fails here and none of the later
        // lookups run.
        StaWatGateProjDTO staWatGateProjDTO = staWatGateProjMapper.selectOneByStationId(stationId);

        if(staWatGateProjDTO == null){

            return Result.fail("该水闸站点下不存在工程信息");
        }

        // A second query supplies the organisation, contact name and contact phone fields; when it
        // returns null, those fields keep whatever the base query set.
        StaWatGateProjDTO staWatGateProjDTO1 = staWatGateProjMapper.selectOneByStationIdAndCon(stationId);
        if(staWatGateProjDTO1 != null){

            staWatGateProjDTO.setConOrgName(staWatGateProjDTO1.getConOrgName());

            staWatGateProjDTO.setContactName(staWatGateProjDTO1.getContactName());

            staWatGateProjDTO.setContactPhoneName(staWatGateProjDTO1.getContactPhoneName());
        }

        // 工程等级
        List<Dictionary> dictionaries = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.ENGINEERING_LEVEL.getCode());

        // Entries are keyed by their integer value; if two entries share a value, Collectors.toMap
        // throws IllegalStateException and the whole lookup fails.
        Map<Integer, Dictionary> map = dictionaries.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));

        // Example: if the level code is 2 and an entry has value 2, its name becomes the level
        // name; a null or unknown code finds nothing and leaves the name unset.
        Dictionary dictionary = map.get(staWatGateProjDTO.getEngineeringLevel());

        if(dictionary != null){

            staWatGateProjDTO.setEngineeringLevelName(dictionary.getName());
        }

        // 工程规模
        List<Dictionary> dictionaries1 = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.ENGINEERING_SCALE.getCode());

        // Same code-to-name lookup as above, for the scale dictionary type.
        Map<Integer, Dictionary> map1 = dictionaries1.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));

        Dictionary dictionary1 = map1.get(staWatGateProjDTO.getEngineeringScale());

        if(dictionary1 != null){

            staWatGateProjDTO.setEngineeringScaleName(dictionary1.getName());
        }

        // 主要建筑物级别

        List<Dictionary> dictionaries2 = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.MAJOR_BUILDING_LEVEL.getCode());

        // Same lookup again, for the major-building-level dictionary type.
        Map<Integer, Dictionary> map2 = dictionaries2.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));

        Dictionary dictionary2 = map2.get(staWatGateProjDTO.getMajorBuildingLevel());

        if(dictionary2 != null){

            staWatGateProjDTO.setMajorBuildingLevelName(dictionary2.getName());
        }

        // 管理房

        String path = new PicPathUtil().path("sluice").
                table(staWatGateProjDTO.getStationId()).
                path("sluiceFacilities").
                abst().
                path("sluiceManageHouse").
                field().
                finish();

        // The path is built from the station id with the same builder chain used in saveAndModify,
        // so this reads back the pictures linked there.
        staWatGateProjDTO.setManageHousePicsDetails(picSpaceService.convert(path));

        return Result.success(staWatGateProjDTO);
    }

    /**
     * 保存和更新
     */
    @Transactional
    @Override
    public Result saveAndModify(StaWatGateProjDTO staWatGateProjDTO) {

        // A null id means a new record is inserted; any other value updates the row with that id.
        Long id = staWatGateProjDTO.getId();
        StaWatGateProj staWatGateProj = new StaWatGateProj();

        // The entity is filled from the DTO field by field by matching property names, so DTO-only
        // fields such as display names are not stored.
        BeanUtils.copyProperties(staWatGateProjDTO,staWatGateProj);

        //保存
        if(id == null){

            //根据站点id验证
            StaWatGateProjDTO staWatGateProjDTO1 = staWatGateProjMapper.selectOneByStationId(staWatGateProjDTO.getStationId());
            // Only inserts check the one-project-per-station rule; an update can change stationId
            // without this check.
            if(staWatGateProjDTO1 != null){

                return Result.fail("每一个水闸站只有一个工程信息");
            }
            staWatGateProjMapper.insert(staWatGateProj);
            //更新
        }else {

            staWatGateProjMapper.updateById(staWatGateProj);
        }

        // Copying the entity back returns whatever the mapper set on it during insert or update,
        // not just the submitted values.
        BeanUtils.copyProperties(staWatGateProj, staWatGateProjDTO);

        // 管理房

        if(staWatGateProjDTO.getManageHousePics() != null){

            // This must stay the same chain as in findOneByStationId, or saved pictures would be
            // linked under a path the reader never queries.
            String path = new PicPathUtil().path("sluice").
                    table(staWatGateProjDTO.getStationId()).
                    path("sluiceFacilities").
                    abst().
                    path("sluiceManageHouse").
                    field().
                    finish();

            // When the picture list is null the call is skipped, so the picture service is not
            // called at all for that save.
            picSpaceService.relateOne(path,staWatGateProjDTO.getManageHousePics());
        }

        return Result.success(staWatGateProjDTO);
    }
}
