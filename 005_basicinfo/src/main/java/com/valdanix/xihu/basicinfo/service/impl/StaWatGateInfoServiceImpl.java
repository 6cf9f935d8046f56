/*
 * Manages sluice records, each stored as a Station row plus a StaWatGateInfo detail row linked
 * through stationId, with the station's objectid serving as the sluice id everywhere. page,
 * listAll and export load DTOs from mapper queries, turn coded fields into display names through a
 * dictionary map, and run one count query per record for its sluice gates. findById does the same
 * for one record and also attaches a control cabinet count, pictures and panorama URLs.
 * saveAndModify writes the station first and then the detail row, registers the entity and relates
 * pictures. remove deletes the detail rows, pictures and registry entries before the station rows,
 * and both write methods run under @Transactional.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.Panorama;
import com.valdanix.xihu.basicinfo.dao.entity.StaControlCabinet;
import com.valdanix.xihu.basicinfo.dao.entity.StaSluiceGate;
import com.valdanix.xihu.basicinfo.dao.entity.StaWatGateInfo;
import com.valdanix.xihu.basicinfo.dao.entity.Station;
import com.valdanix.xihu.basicinfo.dao.mapper.PanoramaMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaControlCabinetMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaSluiceGateMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaWatGateInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StationMapper;
import com.valdanix.xihu.basicinfo.dto.request.StaWatGateInfoPageRequest;
import com.valdanix.xihu.basicinfo.dto.response.StaWatGateInfoDTO;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.basicinfo.enums.DictionaryTypeEnum;
import com.valdanix.xihu.basicinfo.enums.EntityTypeCodeEnum;
import com.valdanix.xihu.basicinfo.helper.EntityInfoHelper;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.DictionaryService;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.StaWatGateInfoService;
import com.valdanix.xihu.common.api.Result;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 描述: 水闸信息服务实现
 *
 */
@Service
public class StaWatGateInfoServiceImpl extends ServiceImpl<StaWatGateInfoMapper, StaWatGateInfo> implements StaWatGateInfoService {

    /**
     * Serves the paged, list, single and full queries, the dictionary lookups and the insert and
     * update of detail rows.
     */
    @Resource
    private StaWatGateInfoMapper staWatGateInfoMapper;
    /**
     * Holds the station rows; their objectid is the id that callers pass in, that counts filter on
     * and that picture paths are built from.
     */
    @Resource
    private StationMapper stationMapper;
    @Resource
    private PicSpaceService picSpaceService;
    @Resource
    private DictionaryService dictionaryService;
    @Resource
    private StaSluiceGateMapper staSluiceGateMapper;
    @Resource
    private StaControlCabinetMapper staControlCabinetMapper;
    @Resource
    private PanoramaMapper panoramaMapper;

    /**
     * Keeps the entity registry entry for each sluice in step with saves and deletes.
     */
    @Resource
    private EntityInfoHelper entityInfoHelper;


    /**
     * Runs the paged query, then fills every name field the export also fills, and a sluice gate
     * count for each record on the current page only.
     */
    @Override
    public Result<IPage<StaWatGateInfoDTO>> page(StaWatGateInfoPageRequest request) {
        Page<StaWatGateInfoDTO> page = new Page<>();
        // The ascending and descending column lists from the request go through
        // RiverPicSpaceServiceImpl.safeColumns before being set on the page.
        page.setCurrent(request.getCurrent()).setSize(request.getSize())
                .setAsc(RiverPicSpaceServiceImpl.safeColumns(request.getAscs())).setDesc(RiverPicSpaceServiceImpl.safeColumns(request.getDescs()));
        IPage<StaWatGateInfoDTO> result = staWatGateInfoMapper.page(page, request);

        // Only these eight dictionary types are loaded, so a name field whose type is not listed
        // here stays null.
        String[] dictionaryTypeCodes = {DictionaryTypeEnum.WATER_SYS.getCode(), DictionaryTypeEnum.DISCTRICT.getCode(),
                DictionaryTypeEnum.RIVER_LEVEL.getCode(), DictionaryTypeEnum.RIVER_FUNCTION.getCode(),
                DictionaryTypeEnum.SLUICE_TYPE.getCode(), DictionaryTypeEnum.OWN_SLUICE.getCode(),
                DictionaryTypeEnum.ENGINEERING_LEVEL.getCode(), DictionaryTypeEnum.ENGINEERING_SCALE.getCode()};
        List<Map<String, Object>> dictionarys = staWatGateInfoMapper.dictionary(dictionaryTypeCodes);
        // Each key joins TYPECODE and VALUE as text, so a row with TYPECODE "T" and VALUE 2
        // becomes "T2", matching the lookup built as type code plus DTO field. A null DTO field
        // builds a key ending in "null", which normally finds nothing. Two dictionary rows with
        // the same type and value make Collectors.toMap throw IllegalStateException and fail the
        // whole call. The "TYPECODE", "VALUE" and "NAME" keys must match the column names the
        // mapper returns.
        Map<String, String> nameMap = dictionarys.parallelStream().collect(
                Collectors.toMap(e -> String.valueOf(e.get("TYPECODE"
                ) + "" + e.get("VALUE")), e -> String.valueOf(e.get("NAME"))));

        for(StaWatGateInfoDTO dto : result.getRecords()) {
            dto.setWaterGateTypeName(nameMap.get(DictionaryTypeEnum.SLUICE_TYPE.getCode() + dto.getWaterGateType()));
            dto.setSubordinateWaterGateName(nameMap.get(DictionaryTypeEnum.OWN_SLUICE.getCode() + dto.getSubordinateWaterGate()));
            dto.setEngineeringLevelName(nameMap.get(DictionaryTypeEnum.ENGINEERING_LEVEL.getCode() + dto.getEngineeringLevel()));
            dto.setEngineeringScaleName(nameMap.get(DictionaryTypeEnum.ENGINEERING_SCALE.getCode() + dto.getEngineeringScale()));
            dto.setWaterSystemName(nameMap.get(DictionaryTypeEnum.WATER_SYS.getCode() + dto.getWaterSystemId()));
            dto.setDistrictName(nameMap.get(DictionaryTypeEnum.DISCTRICT.getCode() + dto.getDistrictId()));
            dto.setRiverLevelName(nameMap.get(DictionaryTypeEnum.RIVER_LEVEL.getCode() + dto.getRiverLevel()));
            dto.setFunctionName(nameMap.get(DictionaryTypeEnum.RIVER_FUNCTION.getCode() + dto.getFunction()));
            // Runs one count query per record, filtered by the record's objectid as the station
            // id, so the cost grows with the number of records returned.
            int gateCount = staSluiceGateMapper.selectCount(
                    new LambdaQueryWrapper<StaSluiceGate>().eq(StaSluiceGate::getStationId, dto.getObjectid()));
            dto.setSluiceGateNum(gateCount);
        }
        return Result.success(result);
    }

    /**
     * Loads every sluice without paging, but resolves only the type and subordinate sluice names,
     * even though all eight dictionary types are fetched.
     */
    @Override
    public List<StaWatGateInfoDTO> listAll() {
        List<StaWatGateInfoDTO> result = staWatGateInfoMapper.findAll();
        String[] dictionaryTypeCodes = {DictionaryTypeEnum.WATER_SYS.getCode(), DictionaryTypeEnum.DISCTRICT.getCode(),
                DictionaryTypeEnum.RIVER_LEVEL.getCode(), DictionaryTypeEnum.RIVER_FUNCTION.getCode(),
                DictionaryTypeEnum.SLUICE_TYPE.getCode(), DictionaryTypeEnum.OWN_SLUICE.getCode(),
                DictionaryTypeEnum.ENGINEERING_LEVEL.getCode(), DictionaryTypeEnum.ENGINEERING_SCALE.getCode()};
        List<Map<String, Object>> dictionarys = staWatGateInfoMapper.dictionary(dictionaryTypeCodes);
        Map<String, String> nameMap = dictionarys.parallelStream().collect(
                Collectors.toMap(e -> String.valueOf(e.get("TYPECODE"
                ) + "" + e.get("VALUE")), e -> String.valueOf(e.get("NAME"))));

        for(StaWatGateInfoDTO dto : result) {
            dto.setWaterGateTypeName(nameMap.get(DictionaryTypeEnum.SLUICE_TYPE.getCode() + dto.getWaterGateType()));
            dto.setSubordinateWaterGateName(nameMap.get(DictionaryTypeEnum.OWN_SLUICE.getCode() + dto.getSubordinateWaterGate()));
            int gateCount = staSluiceGateMapper.selectCount(
                    new LambdaQueryWrapper<StaSluiceGate>().eq(StaSluiceGate::getStationId, dto.getObjectid()));
            dto.setSluiceGateNum(gateCount);
        }
        return result;
    }

    /**
     * Applies the same filters and name enrichment as page to the full result, with no paging, for
     * export.
     */
    @Override
    public List<StaWatGateInfoDTO> export(StaWatGateInfoPageRequest request) {
        List<StaWatGateInfoDTO> result = staWatGateInfoMapper.list(request);
        String[] dictionaryTypeCodes = {DictionaryTypeEnum.WATER_SYS.getCode(), DictionaryTypeEnum.DISCTRICT.getCode(),
                DictionaryTypeEnum.RIVER_LEVEL.getCode(), DictionaryTypeEnum.RIVER_FUNCTION.getCode(),
                DictionaryTypeEnum.SLUICE_TYPE.getCode(), DictionaryTypeEnum.OWN_SLUICE.getCode(),
                DictionaryTypeEnum.ENGINEERING_LEVEL.getCode(), DictionaryTypeEnum.ENGINEERING_SCALE.getCode()};
        List<Map<String, Object>> dictionarys = staWatGateInfoMapper.dictionary(dictionaryTypeCodes);
        Map<String, String> nameMap = dictionarys.parallelStream().collect(
                Collectors.toMap(e -> String.valueOf(e.get("TYPECODE"
                ) + "" + e.get("VALUE")), e -> String.valueOf(e.get("NAME"))));

        for(StaWatGateInfoDTO dto : result) {
            dto.setWaterGateTypeName(nameMap.get(DictionaryTypeEnum.SLUICE_TYPE.getCode() + dto.getWaterGateType()));
            dto.setSubordinateWaterGateName(nameMap.get(DictionaryTypeEnum.OWN_SLUICE.getCode() + dto.getSubordinateWaterGate()));
            dto.setEngineeringLevelName(nameMap.get(DictionaryTypeEnum.ENGINEERING_LEVEL.getCode() + dto.getEngineeringLevel()));
            dto.setEngineeringScaleName(nameMap.get(DictionaryTypeEnum.ENGINEERING_SCALE.getCode() + dto.getEngineeringScale()));
            dto.setWaterSystemName(nameMap.get(DictionaryTypeEnum.WATER_SYS.getCode() + dto.getWaterSystemId()));
            dto.setDistrictName(nameMap.get(DictionaryTypeEnum.DISCTRICT.getCode() + dto.getDistrictId()));
            dto.setRiverLevelName(nameMap.get(DictionaryTypeEnum.RIVER_LEVEL.getCode() + dto.getRiverLevel()));
            dto.setFunctionName(nameMap.get(DictionaryTypeEnum.RIVER_FUNCTION.getCode() + dto.getFunction()));
            int gateCount = staSluiceGateMapper.selectCount(
                    new LambdaQueryWrapper<StaSluiceGate>().eq(StaSluiceGate::getStationId, dto.getObjectid()));
            dto.setSluiceGateNum(gateCount);
        }
        return result;
    }

    /**
     * Both a missing or zero id and an id with no matching row return the same failure message,
     * without throwing.
     */
    @Override
    public Result<StaWatGateInfoDTO> findById(Long id) {
        if (null == id || 0L == id) {
            return Result.fail("无效的ID");
        }

        StaWatGateInfoDTO dto = staWatGateInfoMapper.findOne(id);
        if (null == dto) {
            return Result.fail("无效的ID");
        }

        // This set differs from the listing methods: it adds the function, river bank side and
        // power supply mode types and leaves out river level and river function.
        String[] dictionaryTypeCodes = {DictionaryTypeEnum.WATER_SYS.getCode(), DictionaryTypeEnum.DISCTRICT.getCode(),
                DictionaryTypeEnum.SLUICE_FUNC.getCode(), DictionaryTypeEnum.SLUICE_TYPE.getCode(),
                DictionaryTypeEnum.OWN_SLUICE.getCode(), DictionaryTypeEnum.ENGINEERING_LEVEL.getCode(),
                DictionaryTypeEnum.ENGINEERING_SCALE.getCode(),
                DictionaryTypeEnum.SLUICE_RIVER_SIDE.getCode(),DictionaryTypeEnum.SLUICE_POWER_MODE.getCode()};
        List<Map<String, Object>> dictionarys = staWatGateInfoMapper.dictionary(dictionaryTypeCodes);
        Map<String, String> nameMap = dictionarys.parallelStream().collect(
                Collectors.toMap(e -> String.valueOf(e.get("TYPECODE"
                ) + "" + e.get("VALUE")), e -> String.valueOf(e.get("NAME"))));

        dto.setWaterSystemName(nameMap.get(DictionaryTypeEnum.WATER_SYS.getCode() + dto.getWaterSystemId()));
        dto.setDistrictName(nameMap.get(DictionaryTypeEnum.DISCTRICT.getCode() + dto.getDistrictId()));
        dto.setGateFunctionName(nameMap.get(DictionaryTypeEnum.SLUICE_FUNC.getCode() + dto.getGateFunction()));
        dto.setWaterGateTypeName(nameMap.get(DictionaryTypeEnum.SLUICE_TYPE.getCode() + dto.getWaterGateType()));
        dto.setSubordinateWaterGateName(nameMap.get(DictionaryTypeEnum.OWN_SLUICE.getCode() + dto.getSubordinateWaterGate()));
        dto.setEngineeringLevelName(nameMap.get(DictionaryTypeEnum.ENGINEERING_LEVEL.getCode() + dto.getEngineeringLevel()));
        dto.setEngineeringScaleName(nameMap.get(DictionaryTypeEnum.ENGINEERING_SCALE.getCode() + dto.getEngineeringScale()));
        dto.setRiverBankSideName(nameMap.get(DictionaryTypeEnum.SLUICE_RIVER_SIDE.getCode() + dto.getRiverBankSide()));
        dto.setPowerSupplyModeName(nameMap.get(DictionaryTypeEnum.SLUICE_POWER_MODE.getCode() + dto.getPowerSupplyMode()));
        // Both counts filter on the id passed in, which is the station objectid.
        int gateCount = staSluiceGateMapper.selectCount(
                new LambdaQueryWrapper<StaSluiceGate>().eq(StaSluiceGate::getStationId, id));
        int controlCabinetCount = staControlCabinetMapper.selectCount(
                new LambdaQueryWrapper<StaControlCabinet>().eq(StaControlCabinet::getStationId, id));
        dto.setSluiceGateNum(gateCount);
        dto.setControlCabinetNum(controlCabinetCount);

        // This path chain must stay identical to the ones in saveAndModify and remove, so pictures
        // related on save are found here and deleted on remove.
        String path = new PicPathUtil().path("sluice").table(id).
                path("sluiceBaseinfo").table(id).finish();
        dto.setPicDtos(picSpaceService.convert(path));
        // Matches on business type and entity id. MyBatis-Plus selectOne fails if more than one
        // panorama row matches.
        Panorama panorama = panoramaMapper.selectOne(new LambdaQueryWrapper<Panorama>()
                .eq(Panorama::getType, BusinessTypeEnum.SLUICE_PUMP_STATION).eq(Panorama::getEntityId, id));
        // With no panorama row, the panorama and 3D URL fields keep whatever the mapper set.
        if (null != panorama) {
            dto.setPanoramaUrl(panorama.getUrl());
            dto.setTdUrl(panorama.getTdUrl());
        }

        return Result.success(dto);
    }

    /**
     * Validation runs before any write. An overlong remark throws UnifiedException, while every
     * other check returns a failed Result. A DTO without objectid is inserted; one with objectid
     * updates the existing pair.
     */
    @Override
    @Transactional
    public Result<Long> saveAndModify(StaWatGateInfoDTO dto) {
        if (dto.getRemark() != null && dto.getRemark().length() > 200) {
            throw new UnifiedException("描述字数超过200个");
        }
        if (StringUtils.isBlank(dto.getName())) {
            return Result.fail("水闸名称不能为空");
        }
        if (null == dto.getRiverId()) {
            return Result.fail("所在河道不能为空");
        }
        if (null == dto.getSubordinateWaterGate()) {
            return Result.fail("所属水闸不能为空");
        }
        if (null == dto.getWaterGateType()) {
            return Result.fail("水闸类型不能为空");
        }
        if (StringUtils.isBlank(dto.getCode())) {
            return Result.fail("水闸编号不能为空");
        }
        // A code already used by another station is rejected. For example, editing objectid 5 with
        // station 5's own code passes, but a new record (objectid null) reusing any existing code
        // fails.
        Station exist = stationMapper.selectOne(new LambdaQueryWrapper<Station>()
                .eq(Station::getCode, dto.getCode()));
        if (null != exist && (null == dto.getObjectid() || !exist.getObjectid().equals(dto.getObjectid()))) {
            return Result.fail("水闸编号不唯一");
        }

        Station station = new Station();
        // The property copy carries the DTO's objectid into the station, so an update targets the
        // same station row. Type is set to 1 after the copy so that it always wins.
        BeanUtils.copyProperties(dto, station);
        station.setType(1);
        if (null == dto.getObjectid()) {
            StaWatGateInfo entity = new StaWatGateInfo();
            BeanUtils.copyProperties(dto, entity);
            // The station is inserted first so that MyBatis-Plus fills its generated objectid back
            // into the object before that id is stored as the detail row's stationId.
            stationMapper.insert(station);
            entity.setStationId(station.getObjectid());
            staWatGateInfoMapper.insert(entity);
        } else {
            // The detail row is found by stationId, not by its own id, so an unknown station
            // objectid returns the failure below.
            StaWatGateInfo entity = staWatGateInfoMapper.selectOne(
                    new LambdaQueryWrapper<StaWatGateInfo>().eq(
                            StaWatGateInfo::getStationId, dto.getObjectid()));
            if (null == entity) {
                return Result.fail("无效的ID");
            }
            // The detail row's own id is saved before the copy and restored after it, so the
            // property copy cannot redirect the update to a different row.
            Long id = entity.getId();
            BeanUtils.copyProperties(dto, entity);
            entity.setId(id);
            entity.setStationId(station.getObjectid());
            stationMapper.updateById(station);
            staWatGateInfoMapper.updateById(entity);
        }

        // 修改或新增实体注册表 sta_sluice
        entityInfoHelper.save(station.getObjectid(), station.getName(), EntityTypeCodeEnum.STA_SLUICE);

        // Pictures are related under a path built from the saved station objectid, which on insert
        // is the newly generated id.
        String path = new PicPathUtil().path("sluice").table(station.getObjectid()).
                path("sluiceBaseinfo").table(station.getObjectid()).finish();
        picSpaceService.relateOne(path, dto.getPics());

        return Result.success(station.getObjectid());
    }

    /**
     * The ids are station objectids. Detail rows, pictures and registry entries go first, and the
     * station rows are deleted last.
     */
    @Override
    @Transactional
    public Result<Integer> remove(List<Long> ids) {
        // A null or empty list returns a failed Result before anything is deleted.
        if (null == ids || ids.isEmpty()) {
            return Result.fail("无效的id");
        }
        staWatGateInfoMapper.delete(new LambdaQueryWrapper<StaWatGateInfo>().in(StaWatGateInfo::getStationId, ids));
        for(Long id : ids) {
            String path = new PicPathUtil().path("sluice").table(id).
                    path("sluiceBaseinfo").table(id).finish();
            picSpaceService.removeByPath(path);
        }
        // 实体删除
        entityInfoHelper.batchDelete(ids, EntityTypeCodeEnum.STA_SLUICE);

        // The returned count is the number of station rows deleted, so ids with no station row add
        // nothing to it.
        return Result.success(stationMapper.deleteBatchIds(ids));
    }
}
