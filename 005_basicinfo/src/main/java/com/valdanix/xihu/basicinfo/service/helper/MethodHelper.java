/*
 * Turns database rows read through MyBatis-Plus mappers into lookup maps and name/value lists for
 * the service layer. Each dictionary lookup takes two queries. The first finds the dictionary type
 * row by its code. The second collects every dictionary entry with that type's id as a map from
 * value to name. The other methods load whole tables, or rows chosen by type or id, and key them
 * by id or object id so callers can join records in memory. The class holds no state besides the
 * injected mappers, so its methods can be called in any order.
 */
package com.valdanix.xihu.basicinfo.service.helper;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.dao.entity.CuringInfo;
import com.valdanix.xihu.basicinfo.dao.entity.Dictionary;
import com.valdanix.xihu.basicinfo.dao.entity.DictionaryType;
import com.valdanix.xihu.basicinfo.dao.entity.Division;
import com.valdanix.xihu.basicinfo.dao.entity.MicroWater;
import com.valdanix.xihu.basicinfo.dao.entity.Org;
import com.valdanix.xihu.basicinfo.dao.entity.OrgDepartment;
import com.valdanix.xihu.basicinfo.dao.entity.OrgStaff;
import com.valdanix.xihu.basicinfo.dao.entity.River;
import com.valdanix.xihu.basicinfo.dao.entity.ShantangReservoir;
import com.valdanix.xihu.basicinfo.dao.entity.Station;
import com.valdanix.xihu.basicinfo.dao.mapper.CuringInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryTypeMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.DivisionMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.MicroWaterMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgDepartmentMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgStaffMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ShantangReservoirMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StationMapper;
import com.valdanix.xihu.basicinfo.dto.NameValueDTO;
import com.valdanix.xihu.basicinfo.enums.DictionaryTypeEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class MethodHelper {
    @Resource
    private DictionaryMapper dictionaryMapper;
    @Resource
    private DictionaryTypeMapper dictionaryTypeMapper;
    @Resource
    private CuringInfoMapper curingInfoMapper;
    @Resource
    private OrgMapper orgMapper;
    @Resource
    private RiverMapper riverMapper;
    @Resource
    private StationMapper stationMapper;
    @Resource
    private ShantangReservoirMapper shantangReservoirMapper;
    @Resource
    private MicroWaterMapper microWaterMapper;
    @Resource
    private OrgStaffMapper orgStaffMapper;
    @Resource
    private OrgDepartmentMapper orgDepartmentMapper;
    @Resource
    private DivisionMapper divisionMapper;
    /**
     * Turns a value-to-name map, such as one returned by the dictionary methods below, into a list
     * for the caller. A null or empty map gives an empty list, never null.
     */
    public List<NameValueDTO> getNameValueDTO(Map<Integer, String> map) {
        List<NameValueDTO> nameValueDTOS = new ArrayList<>();
        if (CollUtil.isNotEmpty(map)) {
            // List order follows the map's key iteration order. For the HashMap that
            // Collectors.toMap builds, that order is not fixed, so callers must not rely on it.
            map.keySet().forEach(id -> {
                NameValueDTO nameValueDTO = new NameValueDTO();
                nameValueDTO.setId(id);
                nameValueDTO.setName(map.get(id));
                nameValueDTOS.add(nameValueDTO);
            });
        }
        return nameValueDTOS;
    }

    /**
     * 获取山塘分类信息
     */
    public Map<Integer, String> getShantangType() {
        // selectOne returns null when no type row has this code, and the chained getId then throws
        // a NullPointerException. MyBatis also fails when more than one type row shares the code.
        Long typeId = dictionaryTypeMapper.selectOne(
                new LambdaQueryWrapper<DictionaryType>()
                .eq(DictionaryType::getCode, DictionaryTypeEnum.SHANTANG.getCode())).getId();
        // Rows (value 1, name "A") and (value 2, name "B") give {1="A", 2="B"}. Two entries with
        // the same value make toMap throw IllegalStateException, and an entry with a null name
        // makes it throw NullPointerException.
        return dictionaryMapper.selectList(
                new LambdaQueryWrapper<Dictionary>()
                        .eq(Dictionary::getDicTypeId, typeId))
                .stream()
                .collect(Collectors.toMap(Dictionary::getValue, Dictionary::getName));
    }

    /**
     * 获取山塘项目分类信息
     */
    public Map<Integer, String> getShantangProjectType() {
        // Same two-step lookup as getShantangType; only the type code differs, and an unknown code
        // fails the same way.
        Long typeId = dictionaryTypeMapper.selectOne(
                new LambdaQueryWrapper<DictionaryType>()
                        .eq(DictionaryType::getCode, DictionaryTypeEnum.SHANTANG_PROJECT.getCode())).getId();
        return dictionaryMapper.selectList(
                new LambdaQueryWrapper<Dictionary>()
                        .eq(Dictionary::getDicTypeId, typeId))
                .stream()
                .collect(Collectors.toMap(Dictionary::getValue, Dictionary::getName));
    }

    /**
     * 获取山塘项目级别分类信息
     */
    public Map<Integer, String> getShantangProjectLevelType() {
        // Same two-step lookup again, for the project level type code, with the same failure on a
        // missing type row or a duplicate value.
        Long typeId = dictionaryTypeMapper.selectOne(
                new LambdaQueryWrapper<DictionaryType>()
                        .eq(DictionaryType::getCode, DictionaryTypeEnum.SHANTANG_PROJECT_LEVEL.getCode())).getId();
        return dictionaryMapper.selectList(
                new LambdaQueryWrapper<Dictionary>()
                        .eq(Dictionary::getDicTypeId, typeId))
                .stream()
                .collect(Collectors.toMap(Dictionary::getValue, Dictionary::getName));
    }

    /**
     * 获取水库分类信息
     */
    public Map<Integer, String> getReservoirType() {
        // Same two-step lookup, for the reservoir type code.
        Long typeId = dictionaryTypeMapper.selectOne(
                new LambdaQueryWrapper<DictionaryType>()
                        .eq(DictionaryType::getCode, DictionaryTypeEnum.RESERVOIR.getCode())).getId();
        return dictionaryMapper.selectList(
                new LambdaQueryWrapper<Dictionary>()
                        .eq(Dictionary::getDicTypeId, typeId))
                .stream()
                .collect(Collectors.toMap(Dictionary::getValue, Dictionary::getName));
    }

    /**
     * 获取水库项目分类信息
     */
    public Map<Integer, String> getReservoirProjectType() {
        // Same two-step lookup, for the reservoir project type code.
        Long typeId = dictionaryTypeMapper.selectOne(
                new LambdaQueryWrapper<DictionaryType>()
                        .eq(DictionaryType::getCode, DictionaryTypeEnum.RESERVOIR_PROJECT.getCode())).getId();
        return dictionaryMapper.selectList(
                new LambdaQueryWrapper<Dictionary>()
                        .eq(Dictionary::getDicTypeId, typeId))
                .stream()
                .collect(Collectors.toMap(Dictionary::getValue, Dictionary::getName));
    }

    /**
     * 获取水库项目级别分类信息
     */
    public Map<Integer, String> getReservoirProjectLevelType() {
        // Same two-step lookup, for the reservoir project level type code.
        Long typeId = dictionaryTypeMapper.selectOne(
                new LambdaQueryWrapper<DictionaryType>()
                        .eq(DictionaryType::getCode, DictionaryTypeEnum.RESERVOIR_PROJECT_LEVEL.getCode())).getId();
        return dictionaryMapper.selectList(
                new LambdaQueryWrapper<Dictionary>()
                        .eq(Dictionary::getDicTypeId, typeId))
                .stream()
                .collect(Collectors.toMap(Dictionary::getValue, Dictionary::getName));
    }

    /**
     * 获取养护相关信息 组装成【实体ID：养护信息列表】map
     */
    public Map<Long, List<CuringInfo>> getCuringInfoList(String typeCode) {
        // Rows are sorted newest first before grouping, and groupingBy keeps that encounter order.
        // For example, an entity with records created on days 3 and 5 gets the list [day 5, day
        // 3]. Entities with no record of this type are simply absent, and a row with a null entity
        // id makes groupingBy throw.
        return curingInfoMapper.selectList(new LambdaQueryWrapper<CuringInfo>()
                .eq(CuringInfo::getType, typeCode)
                .orderByDesc(CuringInfo::getCreateTime))
                .stream()
                .collect(Collectors.groupingBy(CuringInfo::getEntityId));
    }

    /**
     * 获取养护相关信息 组装成 【养护单位：信息】map
     */
    public Map<Long, Org> getCuringOrgList(Integer typeValue) {
        // Only orgs whose type equals typeValue are kept. Each id maps to the whole Org row, and
        // two rows with one id would make toMap throw.
        return orgMapper.selectList(new LambdaQueryWrapper<Org>()
                .eq(Org::getType, typeValue))
                .stream()
                .collect(Collectors.toMap(Org::getId, Function.identity()));

    }

    /**
     * 获取河道信息 map [objectId:河道信息]
     */
    public Map<Long, River> getRiverMap() {
        // A null wrapper applies no condition, so the whole river table is loaded. Rows that share
        // an object id make toMap throw IllegalStateException.
        return riverMapper.selectList(null)
                .stream()
                .collect(Collectors.toMap(River::getObjectId, Function.identity()));
    }

    /**
     * 获取水文站信息 map [objectId:水文站信息]
     */
    public Map<Long, Station> getStationMap() {
        // Loads the whole station table, keyed by the objectid getter; duplicate object ids fail
        // as in getRiverMap.
        return stationMapper.selectList(null)
                .stream()
                .collect(Collectors.toMap(Station::getObjectid, Function.identity()));
    }
    /**
     * 获取山塘水库信息 map [objectId:山塘水库信息]
     */
    public Map<Long, ShantangReservoir> getShantangReservoirMap() {
        // Loads the whole table, keyed by object id; duplicate object ids fail as in getRiverMap.
        return shantangReservoirMapper.selectList(null)
                .stream()
                .collect(Collectors.toMap(ShantangReservoir::getObjectid, Function.identity()));
    }
    /**
     * 获取微水系统信息 map [objectId:微水系统信息]
     */
    public Map<Long, MicroWater> getMicroWaterMap() {
        // Loads the whole table, keyed by object id; duplicate object ids fail as in getRiverMap.
        return microWaterMapper.selectList(null)
                .stream()
                .collect(Collectors.toMap(MicroWater::getObjectid, Function.identity()));
    }

    /**
     * 获取河长类型信息 map 【类型值：类型名称】
     */
    public Map<Integer, String> getRiverChiefType() {
        // Same two-step dictionary lookup as the methods above, here for the river chief type
        // code.
        Long typeId = dictionaryTypeMapper.selectOne(
                new LambdaQueryWrapper<DictionaryType>()
                        .eq(DictionaryType::getCode, DictionaryTypeEnum.RIVER_CHIEF_TYPE.getCode()))
                .getId();
        return dictionaryMapper.selectList(
                new LambdaQueryWrapper<Dictionary>()
                        .eq(Dictionary::getDicTypeId, typeId))
                .stream()
                .collect(Collectors.toMap(Dictionary::getValue, Dictionary::getName));
    }

    /**
     * 获取部门成员信息
     */
    public Map<Long, OrgStaff> getOrgStaffMap(List<Long> ids) {
        // A null or empty id list does not mean no rows: it falls through to loading every staff
        // row. With ids, selectBatchIds returns only rows that exist, so unknown ids are just
        // absent from the map.
        if (CollUtil.isNotEmpty(ids)) {
            return orgStaffMapper.selectBatchIds(ids)
                    .stream()
                    .collect(Collectors.toMap(OrgStaff::getId, Function.identity()));
        }
        // Full-table fallback, used whenever the caller passes no ids.
        return orgStaffMapper.selectList(null)
                .stream()
                .collect(Collectors.toMap(OrgStaff::getId, Function.identity()));
    }
    /**
     * 获取字典信息 map 【类型值：类型名称】
     */
    public Map<Integer, String> getDictionaryMap(String code) {
        // Takes the type code from the caller instead of a fixed enum constant. A code with no
        // type row still makes getId throw a NullPointerException.
        Long typeId = dictionaryTypeMapper.selectOne(
                new LambdaQueryWrapper<DictionaryType>()
                        .eq(DictionaryType::getCode, code))
                .getId();
        return dictionaryMapper.selectList(
                new LambdaQueryWrapper<Dictionary>()
                        .eq(Dictionary::getDicTypeId, typeId))
                .stream()
                .collect(Collectors.toMap(Dictionary::getValue, Dictionary::getName));
    }

    /**
     * 获取部门信息
     */
    public Map<Long, OrgDepartment> getDepartmentMap(List<Long> ids) {
        // Works like getOrgStaffMap: with ids only matching departments are returned, and a null
        // or empty list loads every department.
        if (CollUtil.isNotEmpty(ids)) {
            return orgDepartmentMapper.selectBatchIds(ids)
                    .stream()
                    .collect(Collectors.toMap(OrgDepartment::getId, Function.identity()));
        }
        return orgDepartmentMapper.selectList(null)
                .stream()
                .collect(Collectors.toMap(OrgDepartment::getId, Function.identity()));
    }

    /**
     * 获取区划名称 map 【objectId：名称】
     */
    public Map<Long, String> getDivisionNameMap() {
        // The select call limits which columns are read, but only objectid and name end up in the
        // result. A division whose name is null makes toMap throw NullPointerException, and a
        // repeated objectid makes it throw IllegalStateException.
        return divisionMapper.selectList(
                new LambdaQueryWrapper<Division>()
                        .select(Division::getObjectid, Division::getName,Division::getOfficeLocation,
                                Division::getOfficeLatitude,Division::getOfficeLongitude,Division::getOfficePic,
                                Division::getPrincipal,Division::getDepartment,Division::getTelephone,Division::getPopulation,
                                Division::getMeasureArea,Division::getBelongTo,Division::getContact, Division::getContactPhone,
                                Division::getElementType,Division::getCreateTime, Division::getUpdateTime,Division::getColor,
                                Division::getShape,Division::getAreaId,Division::getOrderField))
                .stream()
                .collect(Collectors.toMap(Division::getObjectid, Division::getName));
    }
}
