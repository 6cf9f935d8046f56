/*
 * Manages pump stations, each stored as a general Station row plus a StaPumpInfo row whose
 * stationId points at the station's objectid. save checks that code and name are unique, writes
 * both rows in one transaction, registers the entity and links pictures. detail and overview read
 * the rows back and turn stored dictionary values into display names, picture lists and panorama
 * links. save and detail build the same picture path from the station id, so pictures linked on
 * save are the ones detail returns. updateGeoInfo separately sends one station point edit to the
 * map layer through GeoHelper.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.Dictionary;
import com.valdanix.xihu.basicinfo.dao.entity.Panorama;
import com.valdanix.xihu.basicinfo.dao.entity.River;
import com.valdanix.xihu.basicinfo.dao.entity.StaControlCabinet;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpInfo;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpWatPump;
import com.valdanix.xihu.basicinfo.dao.entity.StaSluiceGate;
import com.valdanix.xihu.basicinfo.dao.entity.Station;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PanoramaMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaControlCabinetMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaPumpInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaPumpWatPumpMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaSluiceGateMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StationMapper;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.station.StaPumpInfoSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.StaPumpInfoViewDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StaPumpInfoDetailDTO;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.basicinfo.enums.DictionaryTypeEnum;
import com.valdanix.xihu.basicinfo.enums.EntityTypeCodeEnum;
import com.valdanix.xihu.basicinfo.helper.EntityInfoHelper;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.StaPumpInfoService;
import com.valdanix.xihu.common.api.Result;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Station rows are reached through StationMapper, and pump-specific rows through
 * StaPumpInfoMapper, keyed by the station id rather than by the pump row's own id.
 */
@Service
public class StaPumpInfoServiceImpl extends ServiceImpl<StaPumpInfoMapper, StaPumpInfo> implements StaPumpInfoService {

    @Resource
    private StaPumpInfoMapper staPumpInfoMapper;

    @Resource
    private StationMapper stationMapper;

    @Resource
    private GeoHelper geoHelper;

    @Resource
    private PicSpaceService picSpaceService;

    @Resource
    private StaPumpWatPumpMapper staPumpWatPumpMapper;

    @Resource
    private StaSluiceGateMapper staSluiceGateMapper;

    @Resource
    private StaControlCabinetMapper staControlCabinetMapper;

    @Resource
    private PanoramaMapper panoramaMapper;

    @Resource
    private RiverMapper riverMapper;

    @Resource
    private DictionaryMapper dictionaryMapper;

    @Resource
    private EntityInfoHelper entityInfoHelper;

    /**
     * Creates or updates a pump station and returns the merged station and pump fields; an
     * exception thrown by any step rolls back both row writes.
     */
    @Override
    @Transactional
    public StaPumpInfoDetailDTO save(StaPumpInfoSaveRequest request) {
        // Rejects remarks longer than 200 characters before anything is read or written; a null
        // remark passes.
        if (request.getRemark() != null && request.getRemark().length() > 200) {
            throw new UnifiedException("描述字数超过200个");
        }
        StaPumpInfoDetailDTO detailDTO = new StaPumpInfoDetailDTO();
        Station s = new Station();
        // Type is set before the property copy, so a same-named property on the request would
        // replace it.
        s.setType(2);
        BeanUtils.copyProperties(request, s);
        StaPumpInfo staPumpInfo = new StaPumpInfo();
        // Runs before any write, so a duplicate code or name aborts the call with nothing changed.
        validate(request.getCode(), request.getName(), request.getObjectid());
        StaPumpInfo exist = null;
        // Without an objectid there is no station yet, so no pump row can exist and exist stays
        // null.
        if (request.getObjectid() != null) {
            exist = staPumpInfoMapper.selectOne(new LambdaQueryWrapper<StaPumpInfo>().eq(StaPumpInfo::getStationId, request.getObjectid()));
        }
        // An existing pump row means both rows are updated, with the pump row matched by stationId
        // instead of its own id.
        if (exist != null && exist.getId() > 0) {
            stationMapper.updateById(s);
            BeanUtils.copyProperties(request, staPumpInfo);
            staPumpInfo.setStationId(s.getObjectid());
            staPumpInfoMapper.update(staPumpInfo, new LambdaQueryWrapper<StaPumpInfo>().eq(StaPumpInfo::getStationId, staPumpInfo.getStationId()));
        } else {
            // Reached when no pump row is found: with objectid 5 and no pump row the station is
            // updated and a new pump row inserted; with a null objectid both rows are inserted.
            if (request.getObjectid() != null) {
                stationMapper.updateById(s);
            } else {
                // The pump row below takes s.getObjectid(), so it relies on insert writing the
                // generated key back into s.
                stationMapper.insert(s);
            }
            BeanUtils.copyProperties(request, staPumpInfo);
            staPumpInfo.setStationId(s.getObjectid());
            staPumpInfoMapper.insert(staPumpInfo);
        }

        // Registers the station id and name under the pump-station entity type once both rows are
        // written.
        entityInfoHelper.save(s.getObjectid(), s.getName(), EntityTypeCodeEnum.STA_PUMP);

        BeanUtils.copyProperties(s, detailDTO);

        // Copied after the station, so any property name the two objects share ends up with the
        // pump row's value.
        BeanUtils.copyProperties(staPumpInfo, detailDTO);
        // A null pics list leaves existing picture links untouched; this path must match the one
        // detail reads.
        if (request.getPics() != null) {
            String path = new PicPathUtil().path("pump").table(s.getObjectid()).path("pumpBaseinfo").table(s.getObjectid()).finish();
            picSpaceService.relateOne(path, request.getPics());
        }
        return detailDTO;
    }

    /**
     * Looks for another station with the same code or name; when stationId is given that station
     * is left out, so saving a station under its own code and name passes.
     */
    private void validate(String code, String name, Long stationId) {
        Station codeStation = stationMapper.selectOne(new LambdaQueryWrapper<Station>()
                .eq(Station::getCode, code)
                .ne(stationId != null, Station::getObjectid, stationId));
        Station nameStation = stationMapper.selectOne(new LambdaQueryWrapper<Station>()
                .eq(Station::getName, name)
                .ne(stationId != null, Station::getObjectid, stationId));
        // Code is checked first, so when both clash the caller only sees the code message.
        if (codeStation != null) {
            throw new UnifiedException("站点编码重复！");
        }
        if (nameStation != null) {
            throw new UnifiedException("站点名称重复！");
        }
    }

    /**
     * Sends one update edit for a station point to the station map layer; a null geo does nothing.
     */
    @Override
    public void updateGeoInfo(GeoModel<GeoSinPoint> geo, Map<String, Object> m) {
        if (geo != null) {
            SinPointSpatial s = new SinPointSpatial();
            // Without geometry the feature still carries an empty point with no spatial reference,
            // so only the attributes are updated.
            if (geo.getGeometry() != null) {
                s.setY(geo.getGeometry().getY());
                s.setX(geo.getGeometry().getX());
                SpatialReference spatialReference = new SpatialReference();
                spatialReference.setWkid(geo.getGeometry().getWkid());
                s.setSpatialReference(spatialReference);
            }
            // Writes the object id into the caller's map, which then becomes the feature's
            // attribute set, so the caller sees this key afterwards.
            m.put("OBJECTID", geo.getObjectId());
            GeoEdits[] geoEdits = {new GeoEdits()};
            GeoEdits r = geoEdits[0];
            // One GeoEdits entry targets the station layer index and carries a single updated
            // feature.
            r.setId(ArcgisLayerIndexEnum.STATION.getIndex().longValue());
            GeoFeature[] t = {new GeoFeature<SinPointSpatial>()};
            GeoFeature rr = t[0];
            s.setSpatialReference(s.getSpatialReference());
            rr.setGeometry(s);
            rr.setAttributes(m);
            r.setUpdates(t);
            geoHelper.edit(geoEdits);
        }
    }

    /**
     * Builds the detail view for a station id; a missing station or pump row leaves those fields
     * empty rather than failing, and pictures and panorama are still filled.
     */
    @Override
    public StaPumpInfoDetailDTO detail(Long stationId) {
        StaPumpInfoDetailDTO d = new StaPumpInfoDetailDTO();
        Station station = stationMapper.selectById(stationId);
        StaPumpInfo staPumpInfo = staPumpInfoMapper.selectOne(new LambdaQueryWrapper<StaPumpInfo>().eq(StaPumpInfo::getStationId, stationId));
        if (station != null) {
            BeanUtils.copyProperties(station, d);
            if (station.getRiverId() != null) {
                River ri = riverMapper.selectById(station.getRiverId());
                if (ri != null) {
                    d.setRiverName(ri.getName());
                }
            }
        }
        if (staPumpInfo != null) {
            // Each of the four dictionary types is loaded only when a pump row exists, and each
            // stored code is matched by its value.
            List<Dictionary> pumpCategory = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.PUMP_CATEGORY.getCode());
            List<Dictionary> pumpFunction = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.PUMP_FUNCTION.getCode());
            List<Dictionary> powerSupply = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.POWER_SUPPLY.getCode());
            List<Dictionary> pumpLevel = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.PUMP_LEVEL.getCode());

            // Collectors.toMap throws IllegalStateException if one dictionary type holds two
            // entries with the same value.
            Map<Integer, Dictionary> powerSupplyMap = powerSupply.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
            Map<Integer, Dictionary> pumpCategoryMap = pumpCategory.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
            Map<Integer, Dictionary> pumpFunctionMap = pumpFunction.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
            Map<Integer, Dictionary> pumpLevelMap = pumpLevel.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));

            if (staPumpInfo.getPumpCategory() != null) {
                // A stored code with no dictionary entry leaves the name unset instead of failing.
                Dictionary d1 = pumpCategoryMap.get(staPumpInfo.getPumpCategory());
                if (d1 != null) {
                    d.setPumpCategoryName(d1.getName());
                }
            }

            if (staPumpInfo.getPumpFunction() != null) {
                Dictionary d1 = pumpFunctionMap.get(staPumpInfo.getPumpFunction());
                if (d1 != null) {
                    d.setPumpFunctionName(d1.getName());
                }
            }

            if (staPumpInfo.getPowerSupply() != null) {
                Dictionary powerSupplyDir = powerSupplyMap.get(staPumpInfo.getPowerSupply());
                if (powerSupplyDir != null) {
                    d.setPowerSupplyName(powerSupplyDir.getName());
                }
            }

            if (staPumpInfo.getPumpLevel() != null) {
                Dictionary pumpLevelDir = pumpLevelMap.get(staPumpInfo.getPumpLevel());
                if (pumpLevelDir != null) {
                    d.setPumpLevelName(pumpLevelDir.getName());
                }
            }



            // The pump row is copied after the station, so shared property names take the pump
            // values.
            BeanUtils.copyProperties(staPumpInfo, d);
        }
        // Same path that save uses, built from the station id twice, so pictures linked on save
        // are listed here.
        String path = new PicPathUtil()
                .path("pump").table(stationId)
                .path("pumpBaseinfo").table(stationId).finish();
        d.setPics(picSpaceService.convert(path));
        // Looks up the panorama entry for this station under the sluice-pump-station business
        // type; none leaves both URLs null.
        Panorama panorama = panoramaMapper.selectOne(new LambdaQueryWrapper<Panorama>()
                .eq(Panorama::getType, BusinessTypeEnum.SLUICE_PUMP_STATION)
                .eq(Panorama::getEntityId, stationId));
        if(null != panorama){
            d.setPanoramaUrl(panorama.getUrl());
            d.setTdUrl(panorama.getTdUrl());
        }
        return d;
    }


    /**
     *  泵站概览
     */
    @Override
    public Result<StaPumpInfoViewDTO> overview(Long stationId) {

        // Null and 0 are both refused with the same message that a missing row gets.
        if(null == stationId || 0 == stationId){
            return Result.fail("无效的ID");
        }

        StaPumpInfoViewDTO dto = staPumpInfoMapper.findOne(stationId);
        if(null == dto){
            return Result.fail("无效的ID");
        }

        // All six dictionary types are fetched in one query and told apart by type code below.
        String[] dictionaryTypeCodes = new String[]{DictionaryTypeEnum.WATER_SYS.getCode(),DictionaryTypeEnum.DISCTRICT.getCode(),
                DictionaryTypeEnum.PUMP_CATEGORY.getCode(),DictionaryTypeEnum.PUMP_FUNCTION.getCode(),
                DictionaryTypeEnum.PUMP_ENGINEERING_LEVEL.getCode(),DictionaryTypeEnum.PUMP_LEVEL.getCode()};

        List<Map<String,Object>> dictionarys = staPumpInfoMapper.dictionary(dictionaryTypeCodes);
        // key：TYPECODE+VALUE;value:NAME
        Map<String,String> nameMap = dictionarys.parallelStream().collect(Collectors.toMap(e->
                String.valueOf(e.get("TYPECODE")+""+e.get("VALUE")),
                e-> String.valueOf(e.get("NAME")))
                );

        // A null id on the DTO turns the key into the type code followed by "null", which finds no
        // entry, so the name stays null.
        dto.setWaterSystemName(nameMap.get(DictionaryTypeEnum.WATER_SYS.getCode()+dto.getWaterSystemId()));
        dto.setDistrictName(nameMap.get(DictionaryTypeEnum.DISCTRICT.getCode()+dto.getDistrictId()));
        dto.setEngineeringLevelName(nameMap.get(DictionaryTypeEnum.PUMP_ENGINEERING_LEVEL.getCode()+dto.getEngineeringLevel()));
        dto.setPumpCategoryName(nameMap.get(DictionaryTypeEnum.PUMP_CATEGORY.getCode()+dto.getPumpCategory()));
        dto.setPumpFunctionName(nameMap.get(DictionaryTypeEnum.PUMP_FUNCTION.getCode()+dto.getPumpFunction()));
        dto.setPumpLevelName(nameMap.get(DictionaryTypeEnum.PUMP_LEVEL.getCode()+dto.getPumpLevel()));

        // Counts the water pumps, sluice gates and control cabinets whose stationId is this
        // station; a station with none gets 0.
        int pumpNum = staPumpWatPumpMapper.selectCount(new LambdaQueryWrapper<StaPumpWatPump>().eq(StaPumpWatPump::getStationId,stationId));
        int gateCount = staSluiceGateMapper.selectCount(new LambdaQueryWrapper<StaSluiceGate>().eq(StaSluiceGate::getStationId,stationId));
        int controlCabinetCount = staControlCabinetMapper.selectCount(new LambdaQueryWrapper<StaControlCabinet>().eq(StaControlCabinet::getStationId,stationId));
        dto.setWatPumpNum(pumpNum);
        dto.setSluiceGateNum(gateCount);
        dto.setControlCabinetNum(controlCabinetCount);

        // Uses the same panorama query as detail, so both views show the same links.
        Panorama panorama = panoramaMapper.selectOne(new LambdaQueryWrapper<Panorama>()
                .eq(Panorama::getType, BusinessTypeEnum.SLUICE_PUMP_STATION)
                .eq(Panorama::getEntityId, stationId));
        if(null != panorama){
            dto.setPanoramaUrl(panorama.getUrl());
            dto.setTdUrl(panorama.getTdUrl());
        }

        return Result.success(dto);
    }
}
