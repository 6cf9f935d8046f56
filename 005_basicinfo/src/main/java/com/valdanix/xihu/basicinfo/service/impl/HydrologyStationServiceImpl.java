/*
 * Keeps monitoring-station rows and serves lists, statistics and rankings built from them. The
 * rows cover water-level, rainfall and flow stations, told apart by the monitor-type strings 水位,
 * 雨量 and 流量. Writes come from the CRUD, bind and Excel-import methods, and from three stream
 * listeners that turn real-time messages into new stations or into updated latest values, change
 * trends and warning states. Read methods join station rows with warning settings and warning
 * records from remote APIs, river and sluice-station data, the region dictionary, stored rainfall
 * and flow readings, and history fetched by time range. Creating or editing a station also pushes
 * a point to a map layer through GeoHelper and registers the station in an entity table through
 * EntityInfoHelper.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dts.common.dto.FluxStationDTO;
import com.valdanix.dts.common.dto.MessageDataDTO;
import com.valdanix.dts.common.dto.RainDataResponseDTO;
import com.valdanix.dts.common.dto.WaterLevelResponseDTO;
import com.valdanix.xihu.basicinfo.api.DataStoreApi;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.DoubleUtils;
import com.valdanix.xihu.basicinfo.common.util.file.ExcelUtil;
import com.valdanix.xihu.basicinfo.dao.entity.CommonRelation;
import com.valdanix.xihu.basicinfo.dao.entity.Dictionary;
import com.valdanix.xihu.basicinfo.dao.entity.Division;
import com.valdanix.xihu.basicinfo.dao.entity.FluxData;
import com.valdanix.xihu.basicinfo.dao.entity.HydrologyStation;
import com.valdanix.xihu.basicinfo.dao.entity.RainFallData;
import com.valdanix.xihu.basicinfo.dao.entity.RainfallSurface;
import com.valdanix.xihu.basicinfo.dao.entity.Station;
import com.valdanix.xihu.basicinfo.dao.entity.WaterQualityStation;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.DivisionMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.FluxDataMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.HydrologyStationMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RainFallDataMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StationMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.WaterQualityStationMapper;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.BindStationReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.HydrologyStationCommonBindDTO;
import com.valdanix.xihu.basicinfo.dto.request.HydrologyStationRequestDTO;
import com.valdanix.xihu.basicinfo.dto.request.HydrologyStationSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.HydrologySationRainOrderDTO;
import com.valdanix.xihu.basicinfo.dto.response.HydrologyStationByDefenseDTO;
import com.valdanix.xihu.basicinfo.dto.response.HydrologyStationDTO;
import com.valdanix.xihu.basicinfo.dto.response.HydrologyStationExportDTO;
import com.valdanix.xihu.basicinfo.dto.response.HydrologyStationListDTO;
import com.valdanix.xihu.basicinfo.dto.response.HydrologyStationPageDTO;
import com.valdanix.xihu.basicinfo.dto.response.HydrologyStationRainDivisionDTO;
import com.valdanix.xihu.basicinfo.dto.response.MonitorStationInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.RainFallAndDivisionDTO;
import com.valdanix.xihu.basicinfo.dto.response.RainFallMagnitudeDTO;
import com.valdanix.xihu.basicinfo.dto.response.RainFallWarningConfigDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverBasicInfo;
import com.valdanix.xihu.basicinfo.dto.response.SiteWarnStatisticDTO;
import com.valdanix.xihu.basicinfo.dto.response.StatisticOnlineDevicesDTO;
import com.valdanix.xihu.basicinfo.dto.response.monitorAra.HydrologyMonitorAreaDTO;
import com.valdanix.xihu.basicinfo.dto.response.monitorAra.WaterLevelDateRealDTO;
import com.valdanix.xihu.basicinfo.dto.rpc.WaterLevelData;
import com.valdanix.xihu.basicinfo.dto.vo.HydrologyStationImportVo;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.basicinfo.enums.DictionaryTypeEnum;
import com.valdanix.xihu.basicinfo.enums.EntityTypeCodeEnum;
import com.valdanix.xihu.basicinfo.helper.EntityInfoHelper;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.helper.PictureHelper;
import com.valdanix.xihu.basicinfo.rpc.RiverApiImpl;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.CommonRelationService;
import com.valdanix.xihu.basicinfo.service.EntityMonItmGrpService;
import com.valdanix.xihu.basicinfo.service.HydrologyStationService;
import com.valdanix.xihu.basicinfo.service.MonitorStaAreaService;
import com.valdanix.xihu.basicinfo.service.RainfallSurfaceService;
import com.valdanix.xihu.basicinfo.service.RiverService;
import com.valdanix.xihu.basicinfo.service.StaAreaRelService;
import com.valdanix.xihu.basicinfo.service.StationRiverRelService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.DataWarningDTO;
import com.valdanix.xihu.ewc.api.dto.DataWarningListRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningParamDTO;
import com.valdanix.xihu.ewc.api.dto.WarningInfoDTO;
import com.valdanix.xihu.ewc.api.dto.WarningInfoListRequest;
import com.valdanix.xihu.ewc.api.rpc.DataWarningApi;
import com.valdanix.xihu.ewc.api.rpc.WarningInfoApi;
import com.valdanix.xihu.hms.api.dto.response.FluxRealDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationBasicAndRealDTO;
import com.valdanix.xihu.hms.api.dto.response.RainFallDataRealDTO;
import com.valdanix.xihu.hms.api.enums.HydWarningParamCodeEnum;
import com.valdanix.xihu.hms.api.rpc.HydrologyStationRealApi;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.assertj.core.util.Lists;
import org.assertj.core.util.Strings;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.cloud.stream.annotation.StreamListener;
import org.springframework.messaging.handler.annotation.Payload;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 监测站点 服务实现类
 * </p>
 */
@Service
public class HydrologyStationServiceImpl extends ServiceImpl<HydrologyStationMapper,
        HydrologyStation> implements HydrologyStationService {

    /**
     * Used by the stream listeners to trace payloads and timings, and by the rainfall listener to
     * log a failed rainfall-surface sync.
     */
    private static Logger logger = LoggerFactory.getLogger(HydrologyStationServiceImpl.class);

    /**
     * Sends feature edits to the map service; only updateGeo uses it.
     */
    @Resource
    private GeoHelper geoHelper;
    /**
     * Resolves picture ids into file records for the page DTOs in setPics.
     */
    @Resource
    private PictureHelper pictureHelper;
    /**
     * Same mapper type as the inherited baseMapper; the class uses both for station queries and
     * updates.
     */
    @Resource
    private HydrologyStationMapper hydrologyStationMapper;
    /**
     * Remote warning-settings service. Given entity ids and an entity-type code (1 rainfall, 2
     * water level, 3 flow in this class), list returns per-entity parameter lists such as the RM60
     * rainfall threshold and the flow warning and ideal values.
     */
    @Resource
    private DataWarningApi dataWarningApi;
    /**
     * Holds rainfall-surface rows, matched to stations by code; rainDataConsume copies each
     * rainfall reading into the matching row.
     */
    @Resource
    private RainfallSurfaceService rainfallSurfaceService;
    @Resource
    private CommonRelationService commonRelationService;
    /**
     * Concrete river RPC client. Its filter() result gives each river's name, ensure level,
     * warning level and normal level, keyed by object id, for listAll and listByDefense.
     */
    @Resource
    private RiverApiImpl riverApi;
    @Resource
    private MonitorStaAreaService monitorStaAreaService;
    @Resource
    private StaAreaRelService staAreaRelService;
    @Resource
    private RiverService riverService;
    /**
     * Real-time hydrology RPC whose per-type station list feeds listMonitorArea.
     */
    @Resource
    private HydrologyStationRealApi hydrologyStationRealApi;
    /**
     * Source of the region dictionary that turns numeric region ids into names.
     */
    @Resource
    private DictionaryMapper dictionaryMapper;
    @Resource
    private StationRiverRelService stationRiverRelService;
    /**
     * Injected as the implementation class, not the interface, because listByObjectId calls
     * relList on it.
     */
    @Resource
    private CommonRelationServiceImpl commonRelationServiceImpl;
    /**
     * Writes a station into the entity table and returns the entity id; used by add, update and
     * synAllDataToEntity.
     */
    @Resource
    private EntityInfoHelper entityInfoHelper;
    /**
     * Binds an entity id to a monitor-item group when a save request carries a group id.
     */
    @Resource
    private EntityMonItmGrpService entityMonItmGrpService;
    /**
     * Data-store RPC that returns historical rainfall, water-level and flow readings for a time
     * range formatted as yyyy-MM-dd HH:mm:ss.
     */
    @Resource
    private DataStoreApi dataStoreApi;
    /**
     * Flow readings: the latest per site for listAll and per-day sums for getTodayFluxTotal.
     */
    @Resource
    private FluxDataMapper fluxDataMapper;
    /**
     * Division rows for the per-division rainfall statistics.
     */
    @Resource
    private DivisionMapper divisionMapper;
    /**
     * Sluice/pump station rows, read only for their names in listAll.
     */
    @Resource
    private StationMapper stationMapper;
    /**
     * Rainfall readings: the newest per site and all readings in the accumulation window for
     * listAll.
     */
    @Resource
    private RainFallDataMapper rainFallDataMapper;
    /**
     * Remote warning-record service; listAll asks for records with status 1 and shows their
     * content as each station's warning text.
     */
    @Resource
    private WarningInfoApi warningInfoApi;
    /**
     * Water-quality stations, counted only in the warning statistics.
     */
    @Resource
    private WaterQualityStationMapper waterQualityStationMapper;

    /**
     * Pages stations through the mapper's pageList query and then enriches each record in place.
     * Picture ids in the comma-separated pic field become file records. The region id becomes a
     * dictionary name, and the owning object's name is picked by object type. Display fields for
     * location, importance and start date are also filled. The mapper's page object is returned as
     * is, so total and paging data come straight from it.
     */
    @Override
    public IPage<HydrologyStationPageDTO> pageList(HydrologyStationRequestDTO requestDTO) {
        // current and size come from the request. MyBatis-Plus fills the total and the records
        // because the mapper method takes this Page as its first argument.
        Page<HydrologyStationPageDTO> iPage = new Page<>();
        iPage.setCurrent(requestDTO.getCurrent()).setSize(requestDTO.getSize());
        IPage<HydrologyStationPageDTO> result = baseMapper.pageList(iPage, requestDTO);
        // All picture ids of the page go into one list so setPics can fetch every file record in
        // one pictureHelper call. For example, records with pic "a,b" and "c" give [a, b, c].
        List<String> picIds = result.getRecords().stream().filter(x -> !Strings.isNullOrEmpty(x.getPic()))
                .flatMap(x -> Arrays.stream(x.getPic().split(",")))
                .collect(Collectors.toList());
        if (picIds != null && !picIds.isEmpty()) {
            setPics(result.getRecords(), picIds);
        }
        // Dictionary entries map an integer value to a display name; a record whose region id has
        // no entry gets a null region name.
        List<Dictionary> dictionaries = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.REGION.getCode());
        Map<Integer, String> regionMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(dictionaries)) {
            for (Dictionary d : dictionaries) {
                regionMap.put(d.getValue(), d.getName());
            }
        }
        if (result != null && !CollectionUtils.isEmpty(result.getRecords())) {
            for (HydrologyStationPageDTO h : result.getRecords()) {
                if (h.getRegionId() != null) {
                    // regionId is a Long while the dictionary key is an Integer, hence intValue()
                    // for the lookup.
                    h.setRegionName(regionMap.get(h.getRegionId().intValue()));
                }
                // The shown object name depends on the owning type: 河道 uses the river name, 闸泵站
                // the gate/pump name and 山塘水库 the reservoir name. Any other type leaves objName as
                // the query returned it.
                if ("河道".equals(h.getBelongObjType())) {
                    h.setObjName(h.getRiverName());
                } else if ("闸泵站".equals(h.getBelongObjType())) {
                    h.setObjName(h.getGatePumpName());
                } else if ("山塘水库".equals(h.getBelongObjType())) {
                    h.setObjName(h.getShantangReservoirName());
                }
                // Missing coordinates become empty strings, so location is always "lon,lat" text;
                // a station with neither value shows just ",".
                String longitude = Strings.isNullOrEmpty(h.getMonitorLongitude()) ? "" : h.getMonitorLongitude();
                String latitude = Strings.isNullOrEmpty(h.getMonitorLatitude()) ? "" : h.getMonitorLatitude();
                h.setLocation(longitude + "," + latitude);
                // 0 is shown as 否 (no) and any other non-null value as 是 (yes).
                if (h.getIsImportance() != null) {
                    h.setIsImportanceName(h.getIsImportance() == 0 ? "否" : "是");
                }

                // The export field keeps only the date part of the start-use timestamp.
                if (h.getStartUseTime() != null) {
                    h.setStartUseTimeExport(h.getStartUseTime().toLocalDate());
                }
            }
        }

        return result;
    }

    /**
     * Inserts a station after two uniqueness checks, then registers it as an entity. Both checks
     * consider only rows with isDeleted 0. When the request carries a monitor type they also
     * consider only that type, so the same code may exist once per monitor type. Because the
     * method is transactional, an exception from the entity save or the group bind rolls the
     * insert back.
     */
    @Override
    @Transactional
    public HydrologyStation add(HydrologyStationSaveRequest request) {
        HydrologyStation hydrologyStation = new HydrologyStation();
        BeanUtils.copyProperties(request, hydrologyStation);
        // Code uniqueness check. When monitorType is blank the type condition is dropped and the
        // code must be unique across all types.
        List<HydrologyStation> checkList = baseMapper.selectList(new LambdaQueryWrapper<HydrologyStation>()
                .eq(HydrologyStation::getCode, hydrologyStation.getCode())
                .eq(StringUtils.hasText(request.getMonitorType()), HydrologyStation::getMonitorType, request.getMonitorType())
                .eq(HydrologyStation::getIsDeleted, Integer.valueOf(0)));
        // Any live row with the same code, and the same type when one is given, rejects the
        // request before anything is written.
        if (checkList != null && !checkList.isEmpty()) {
            throw new UnifiedException("监测点编号重复！");
        }
        //重复判断监测点设备编号
        List<HydrologyStation> checkList2 = baseMapper.selectList(new LambdaQueryWrapper<HydrologyStation>()
                .eq(HydrologyStation::getMonitorDeviceCode, hydrologyStation.getMonitorDeviceCode())
                .eq(StringUtils.hasText(request.getMonitorType()), HydrologyStation::getMonitorType, request.getMonitorType())
                .eq(HydrologyStation::getIsDeleted, Integer.valueOf(0)));
        // Same rule for the device code: two live stations of one type may not share a device
        // code.
        if (checkList2 != null && !checkList2.isEmpty()) {
            throw new UnifiedException("监测点设备编号重复！");
        }
        // The request carries only a date; it is stored as that day at 00:00:00.
        if (request.getStartUseTime() != null) {
            hydrologyStation.setStartUseTime(LocalDateTime.of(request.getStartUseTime(), LocalTime.of(0, 0, 0)));
        }
        // insert fills the generated id into hydrologyStation, and the entity save below depends
        // on that id.
        baseMapper.insert(hydrologyStation);
        // Without a monitor type no entity record is written and any monitorItemGroupId in the
        // request is ignored.
        if (hydrologyStation.getMonitorType() != null) {
            //保存到实体管理表
            Long entityId = entityInfoHelper.save(hydrologyStation.getId(), hydrologyStation.getName(),
                    getEntityType(hydrologyStation.getMonitorType()));
            // The group is bound to the entity id returned by the helper, not to the station id.
            if (request.getMonitorItemGroupId() != null) {
                entityMonItmGrpService.bind(entityId, request.getMonitorItemGroupId());
            }
        }
        return hydrologyStation;
    }

    /**
     * Sends one point-feature update to the map layer indexed by
     * ArcgisLayerIndexEnum.HYDROLOGY_STATION. The caller's attribute map m is changed: OBJECTID is
     * added from geoModel.getObjectId() and picks the feature to update, so callers set the object
     * id to the station id first. A model without geometry sends an empty point with only the
     * attributes; a null model sends nothing.
     */
    @Override
    public void updateGeo(GeoModel<GeoSinPoint> geoModel, Map<String, Object> m) {
        if (geoModel != null) {
            SinPointSpatial s = new SinPointSpatial();
            if (geoModel.getGeometry() != null) {
                s.setY(geoModel.getGeometry().getY());
                s.setX(geoModel.getGeometry().getX());
                SpatialReference spatialReference = new SpatialReference();
                spatialReference.setWkid(geoModel.getGeometry().getWkid());
                s.setSpatialReference(spatialReference);
            }
            m.put("OBJECTID", geoModel.getObjectId());
            // The payload is an array of per-layer edits; here it holds one layer whose updates
            // array holds one feature.
            GeoEdits[] geoEdits = new GeoEdits[1];
            GeoEdits geoEdits1 = new GeoEdits();
            geoEdits1.setId(ArcgisLayerIndexEnum.HYDROLOGY_STATION.getIndex().longValue());
            geoEdits[0] = geoEdits1;
            GeoFeature[] t = new GeoFeature[1];
            //把新的处理好的过程数据保存到新的对象中
            GeoFeature<SinPointSpatial> r = new GeoFeature<>();
            s.setSpatialReference(s.getSpatialReference());
            r.setGeometry(s);
            r.setAttributes(m);
            t[0] = r;
            geoEdits1.setUpdates(t);
            geoHelper.edit(geoEdits);
        }
    }

    /**
     * Applies a full edit to an existing station. The duplicate checks match add but exclude the
     * station's own id, so saving a station with its unchanged code passes. A geometry in the
     * request is pushed to the map layer before the row is updated. The entity record is saved
     * again with the type derived from the monitor type, so a changed type shows up there too.
     */
    @Override
    public HydrologyStation update(HydrologyStationSaveRequest request) {
        HydrologyStation hydrologyStation = new HydrologyStation();
        BeanUtils.copyProperties(request, hydrologyStation);
        // The ne on id keeps the station from clashing with itself; otherwise every save with an
        // unchanged code would be rejected.
        List<HydrologyStation> checkList = baseMapper.selectList(new LambdaQueryWrapper<HydrologyStation>()
                .eq(HydrologyStation::getCode, hydrologyStation.getCode())
                .eq(StringUtils.hasText(request.getMonitorType()), HydrologyStation::getMonitorType, request.getMonitorType())
                .eq(HydrologyStation::getIsDeleted, Integer.valueOf(0))
                .ne(HydrologyStation::getId, hydrologyStation.getId())
        );
        if (checkList != null && !checkList.isEmpty()) {
            throw new UnifiedException("监测点编号重复！");
        }
        List<HydrologyStation> checkList2 = baseMapper.selectList(new LambdaQueryWrapper<HydrologyStation>()
                .eq(HydrologyStation::getMonitorDeviceCode, hydrologyStation.getMonitorDeviceCode())
                .eq(StringUtils.hasText(request.getMonitorType()), HydrologyStation::getMonitorType, request.getMonitorType())
                .eq(HydrologyStation::getIsDeleted, Integer.valueOf(0))
                .ne(HydrologyStation::getId, hydrologyStation.getId())
        );
        if (checkList2 != null && !checkList2.isEmpty()) {
            throw new UnifiedException("监测点设备编号重复！");
        }

        if (request.getGeometry() != null) {
            Map<String, Object> m = new HashMap<>();
            GeoModel<GeoSinPoint> geometry = request.getGeometry();
            // The request id becomes the model's objectId because updateGeo uses it as the
            // OBJECTID of the edited feature.
            geometry.setObjectId(request.getId());
            this.updateGeo(request.getGeometry(), m);
        }
        if (request.getStartUseTime() != null) {
            hydrologyStation.setStartUseTime(LocalDateTime.of(request.getStartUseTime(), LocalTime.of(0, 0, 0)));
        }
        // updateById writes the fields copied from the request. Under MyBatis-Plus's default
        // not-null field strategy, null properties are skipped there.
        baseMapper.updateById(hydrologyStation);
        // A null order field in the request would otherwise leave the old value in place. This
        // wrapper update writes NULL explicitly, and the returned object is set to match.
        if (request.getOrderField() == null) {
            baseMapper.update(null, new LambdaUpdateWrapper<HydrologyStation>().
                    set(HydrologyStation::getOrderField, null).
                    eq(HydrologyStation::getId, hydrologyStation.getId()));
            hydrologyStation.setOrderField(null);
        }

        // As in add, the entity record and group binding are only touched when a monitor type is
        // present.
        if (hydrologyStation.getMonitorType() != null) {
            //修改实体的监测点类型 则要修改实体管理表
            Long entityId = entityInfoHelper.save(hydrologyStation.getId(), hydrologyStation.getName(),
                    getEntityType(hydrologyStation.getMonitorType()));
            if (request.getMonitorItemGroupId() != null) {
                entityMonItmGrpService.bind(entityId, request.getMonitorItemGroupId());
            }
        }
        return hydrologyStation;
    }

    /**
     * 设置实体管理表中的对象类型
     *
     * @param minitorType
     * @return
     */
    private EntityTypeCodeEnum getEntityType(String minitorType) {
        // Water level is the default, so a null or unrecognised monitor type is registered as a
        // water-level entity; only 雨量 and 流量 map to the rainfall and flow entity types.
        EntityTypeCodeEnum entityTypeCodeEnum = EntityTypeCodeEnum.MONITOR_STA_WATER_LEVEL;
        if ("水位".equals(minitorType)) {
            entityTypeCodeEnum = EntityTypeCodeEnum.MONITOR_STA_WATER_LEVEL;
        } else if ("雨量".equals(minitorType)) {
            entityTypeCodeEnum = EntityTypeCodeEnum.MONITOR_STA_RAIN_FALL;
        } else if ("流量".equals(minitorType)) {
            entityTypeCodeEnum = EntityTypeCodeEnum.MONITOR_STA_FLUX;
        }
        return entityTypeCodeEnum;
    }

    /**
     * Returns the mapper's listAll rows, filtered by monitor type and owning object, and only adds
     * region names. Unlike pageList it does not resolve pictures, object names or display fields.
     */
    @Override
    public List<HydrologyStationPageDTO> list(String monitorType, String objectType, Long objectId) {
        List<HydrologyStationPageDTO> queryResult = baseMapper.listAll(monitorType, objectType, objectId);
        List<Dictionary> dictionaries = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.REGION.getCode());
        Map<Integer, String> regionMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(dictionaries)) {
            for (Dictionary d : dictionaries) {
                regionMap.put(d.getValue(), d.getName());
            }
        }
        if (!CollectionUtils.isEmpty(queryResult)) {
            for (HydrologyStationPageDTO h : queryResult) {
                if (h.getRegionId() != null) {
                    h.setRegionName(regionMap.get(h.getRegionId().intValue()));
                }
            }
        }
        return queryResult;
    }

    /**
     * Handles real-time water-level messages on the xihuconsumer channel whose flag header is
     * water_level_real. The station is looked up by the message's STCD code with type 水位. An
     * unknown code with a station name creates a new station and its map point. A known code has
     * its latest value, maximum and trend updated only when the message is newer. Unknown codes
     * with a blank name are dropped, and the elapsed time is logged at the end.
     */
    @StreamListener(value = "xihuconsumer", condition = "headers['flag']=='water_level_real'")
    public void waterDataConsume(@Payload MessageDataDTO message) {
        long start = System.currentTimeMillis();
        if (message == null) {
            logger.error("接受消息为空！");
            return;
        }
        // The payload is a JSON string inside the message. fastjson binds it to
        // WaterLevelResponseDTO, whose STCD, STNM, STLC, X, Y, Z and TM fields drive everything
        // below.
        JSONObject jsonData = JSONObject.parseObject(message.getJsonData());
        WaterLevelResponseDTO data = jsonData.toJavaObject(WaterLevelResponseDTO.class);
        logger.error("data:{}", data);
        // If several stations share the code, only the first returned row is used.
        List<HydrologyStation> savedDatas = baseMapper.findByCode(data.getSTCD(), "水位");
        logger.error("saveDatas:{}", savedDatas);
        GeoModel<GeoSinPoint> geoModel = new GeoModel<>();
        // A null or empty result means no water-level station has this code yet.
        if (savedDatas == null || savedDatas.size() == 0) {
            //判断站名是否为空
            if (StringUtils.hasText(data.getSTNM())) {
                // Code and device code are both set to STCD, which is what later messages match
                // through findByCode; coordinates are stored as text.
                HydrologyStation newData = new HydrologyStation();
                newData.setName(data.getSTNM());
                newData.setCode(data.getSTCD());
                newData.setMonitorDeviceCode(data.getSTCD());
                newData.setMonitorAddress(data.getSTLC());
                newData.setMonitorLongitude(data.getX() != null ? data.getX().toString() : null);
                newData.setMonitorLatitude(data.getY() != null ? data.getY().toString() : null);
                newData.setMonitorType("水位");
                // insert assigns the id that becomes the feature's object id on the map layer.
                baseMapper.insert(newData);
                geoModel.setObjectId(newData.getId());
                GeoSinPoint point = new GeoSinPoint();
                // The point uses spatial reference wkid 4326 and is pushed only when both X and Y
                // are present; otherwise the station exists without a map point.
                point.setWkid(4326);
                if (data.getX() != null && data.getY() != null) {
                    // The coordinates pass through float before becoming doubles for the map
                    // point.
                    point.setX(new BigDecimal(data.getX().floatValue()).doubleValue());
                    point.setY(new BigDecimal(data.getY().floatValue()).doubleValue());
                    geoModel.setGeometry(point);
                    this.updateGeo(geoModel, new HashMap<>(0));
                }

            }
        } else {
            logger.error("aaaaaaa");
            // Existing station: the message time decides whether anything is written.
            HydrologyStation savedData = savedDatas.get(0);
            DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            // TM is normalised by convertDate. If it cannot be parsed, convertDate returns an
            // empty string, this parse throws and the message is not applied.
            LocalDateTime dataTime = LocalDateTime.parse(convertDate(data.getTM()), df);
            //判断实时时间不能为空
            if (savedData.getRealValueTime() != null) {
                //判断数据时间如果早于实时时间 则不更新
                if (savedData.getRealValueTime().isBefore(dataTime)) {
                    // Only a strictly newer reading is applied; a repeated or older message leaves
                    // the row as it is. A new entity holding only the id and the changed fields is
                    // used, so updateById writes just those fields under the default not-null
                    // strategy.
                    HydrologyStation updateData = new HydrologyStation();
                    updateData.setId(savedData.getId());
                    // A missing Z is stored as 0; otherwise Z is rounded half-up to two decimals,
                    // so 3.256 becomes 3.26.
                    updateData.setRealValue(data.getZ() == null ? 0 :
                            BigDecimal.valueOf(data.getZ()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                    updateData.setRealValueTime(dataTime);
                    //判断数据最高水位为空 或者 之前水位小于修改水位 则修改最高水位信息
                    if (savedData.getHistoryMax() == null || (savedData.getHistoryMax() != null && savedData.getHistoryMax() < DoubleUtils.fixNumber(updateData.getRealValue(), 2))) {
                        // The maximum and its time follow the new reading when none is stored or
                        // the stored one is lower. For example, a stored 3.10 and a new 3.26 set
                        // both fields.
                        updateData.setHistoryMax(DoubleUtils.fixNumber(updateData.getRealValue(), 2));
                        updateData.setHistoryMaxTime(LocalDateTime.parse(convertDate(data.getTM()), df));
                    }
                    //实时时间或实时水位为空则趋势为0，实时时间不一致则按水位比较更新变化趋势
                    if (savedData.getRealValueTime() == null || savedData.getRealValue() == null) {
                        updateData.setChangeTrend(0);
                    } else if (!savedData.getRealValueTime().toString().equals(updateData.getRealValueTime().toString())) {
                        // The trend compares old and new values at three decimals: a rise gives 1,
                        // a fall -1 and equality 0. For example, 3.20 followed by 3.26 gives 1.
                        if (DoubleUtils.fixNumber(savedData.getRealValue(), 3) < DoubleUtils.fixNumber(updateData.getRealValue(), 3)) {
                            updateData.setChangeTrend(1);
                        } else if (DoubleUtils.fixNumber(savedData.getRealValue(), 3) > DoubleUtils.fixNumber(updateData.getRealValue(), 3)) {
                            updateData.setChangeTrend(-1);
                        } else {
                            updateData.setChangeTrend(0);
                        }
                    }
                    // Every accepted reading also marks the station online.
                    updateData.setIsOnline(1);
                    baseMapper.updateById(updateData);
                }
            } else {
                // First reading for a station with no real-value time: the value, the maximum and
                // both times come from this message, and the trend starts at 0.
                HydrologyStation updateData = new HydrologyStation();
                updateData.setId(savedData.getId());
                updateData.setRealValue((double)data.getZ());
                updateData.setRealValueTime(dataTime);
                updateData.setHistoryMax(DoubleUtils.fixNumber(Double.valueOf(data.getZ()), 2));
                updateData.setHistoryMaxTime(LocalDateTime.parse(convertDate(data.getTM()), df));
                updateData.setChangeTrend(0);
                updateData.setIsOnline(1);
                logger.error("updateData:{}", updateData);
                baseMapper.updateById(updateData);
            }
        }
        // The time covers parsing, lookup, map push and database write for this one message.
        logger.info("处理实时水位数据，同步水位数据到基础信息表，耗时：" + (System.currentTimeMillis() - start));
    }

    /**
     * Handles real-time rainfall messages flagged rain_real. A new code with a name creates an
     * online, non-warning station and its map point. For a known station the latest value, hourly
     * level, time and online flag are written for every message. The warning state is re-evaluated
     * only when the message is newer than the previous reading, using the station's RM60 threshold
     * from the warning service. Afterwards the rainfall-surface row with the same code, if one
     * exists, gets the same value and time.
     */
    @StreamListener(value = "xihuconsumer", condition = "headers['flag']=='rain_real'")
    public void rainDataConsume(@Payload MessageDataDTO message) {
        if (message == null) {
            logger.error("接受消息为空！");
            return;
        }
        // The payload is bound to RainDataResponseDTO; STCD, STNM, STLC, X, Y, DRP and TM are used
        // below.
        JSONObject jsonData = JSONObject.parseObject(message.getJsonData());
        RainDataResponseDTO data = jsonData.toJavaObject(RainDataResponseDTO.class);
        List<HydrologyStation> savedDatas = baseMapper.findByCode(data.getSTCD(), "雨量");
        GeoModel<GeoSinPoint> geoModel = new GeoModel<>();
        if (savedDatas == null || savedDatas.size() == 0) {
            //判断站名是否为空
            if (StringUtils.hasText(data.getSTNM())) {
                HydrologyStation newData = new HydrologyStation();
                newData.setName(data.getSTNM());
                newData.setCode(data.getSTCD());
                newData.setMonitorDeviceCode(data.getSTCD());
                newData.setMonitorAddress(data.getSTLC());
                newData.setMonitorLongitude(data.getX() != null ? data.getX().toString() : null);
                newData.setMonitorLatitude(data.getY() != null ? data.getY().toString() : null);
                newData.setMonitorType("雨量");
                // New rainfall stations start online and not warning, unlike new water-level
                // stations, which leave both unset.
                newData.setIsOnline(1);
                newData.setWarnState(0);
                baseMapper.insert(newData);
                geoModel.setObjectId(newData.getId());
                GeoSinPoint point = new GeoSinPoint();
                point.setWkid(4326);
                if (data.getX() != null && data.getY() != null) {
                    point.setX(new BigDecimal(data.getX().floatValue()).doubleValue());
                    point.setY(new BigDecimal(data.getY().floatValue()).doubleValue());
                    geoModel.setGeometry(point);
                    this.updateGeo(geoModel, new HashMap<>(0));
                }
            }
        } else {
            // Only the first station with the code is updated.
            HydrologyStation savedData = savedDatas.get(0);
            //覆盖前记录上次的实时时间
            LocalDateTime lastValueTime = savedData.getRealValueTime();
            // Hourly level bands on the normalised DRP value: 0.1 to 2.5 gives 1, above 2.5 up to
            // 8.0 gives 2, above 8.0 and below 16.0 gives 3, 16.0 and above gives 4. Anything
            // else, including 0 and values under 0.1, gives 0. So 3.0 gives 2 and 12.0 gives 3. A
            // missing DRP keeps the stored level.
            if (data.getDRP() != null) {
                Double oneHour = DoubleUtils.fixNumber(Double.valueOf(data.getDRP().floatValue()), 2);
                //0.1-2.5 1小雨
                //2.6-8.0 2中雨
                //8.1-15 3大雨
                //16以上 4暴雨
                //其他 0
                if (oneHour <= 2.5 && oneHour >= 0.1) {
                    savedData.setOneHour(1);
                } else if (oneHour > 2.5 && oneHour <= 8.0) {
                    savedData.setOneHour(2);
                } else if (oneHour > 8.0 && oneHour < 16.0) {
                    savedData.setOneHour(3);
                } else if (oneHour >= 16.0) {
                    savedData.setOneHour(4);
                } else {
                    savedData.setOneHour(0);
                }
            }
            DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            // The value and time are written for every message, older or not, and a missing DRP
            // stores a null value. lastValueTime, read before this line, still holds the previous
            // time for the warning check.
            savedData.setRealValue(data.getDRP() != null ? (double) data.getDRP() : null);
            savedData.setRealValueTime(LocalDateTime.parse(convertDate(data.getTM()), df));
            savedData.setIsOnline(1);
            // The parse here repeats the one above and fails the same way on an unreadable TM.
            logger.info("雨量站名=" + savedData.getName() + "," + "时间=" + LocalDateTime.parse(convertDate(data.getTM()), df).toString() + "," + "雨量值=" + data.getDRP());
            List<Long> ids = new ArrayList<>();
            ids.add(savedData.getId());
            // Settings are fetched for this one station with entity type 1; duplicate entries for
            // an entity keep the first.
            DataWarningListRequest dataWarningListRequest = new DataWarningListRequest();
            dataWarningListRequest.setEntityIds(ids);
            dataWarningListRequest.setEntityType(1);
            Result<List<DataWarningDTO>> warningResult = dataWarningApi.list(dataWarningListRequest);
            Map<Long, DataWarningDTO> warningDTOMap = null;
            if (warningResult != null && !CollectionUtils.isEmpty(warningResult.getData())) {
                List<DataWarningDTO> warningDTOList = warningResult.getData();
                warningDTOMap = warningDTOList.stream().filter(f -> f.getEntityId() != null)
                        .collect(Collectors.toMap(DataWarningDTO::getEntityId, t -> t, (t1, t2) -> t1));
            }

            // With no settings returned, the warning state keeps its stored value.
            if (warningDTOMap != null) {
                //阈值-1hour
                Double oneHourWarningValue = null;
                DataWarningDTO warningDTO = warningDTOMap.get(savedData.getId());
                if (warningDTO != null) {
                    List<DataWarningParamDTO> params = warningDTO.getParams();
                    // The threshold is the upper value of the parameter coded RM60; every other
                    // parameter is ignored.
                    for (DataWarningParamDTO p : params) {
                        if (p.getParamCode() != null && p.getParamCode().equals("RM60")) {
                            //1小时 阈值
                            oneHourWarningValue = p.getUpperValue();
                            break;
                        }
                    }
                }
                // The state is re-evaluated only when there was a previous reading and this
                // message is newer. A first reading or an out-of-order message leaves the state as
                // stored.
                LocalDateTime dataTime = LocalDateTime.parse(convertDate(data.getTM()), df);
                //上次实时时间不为空且早于数据时间才更新预警状态
                if (lastValueTime != null && lastValueTime.isBefore(dataTime)) {
                    //判断雨量预警阈值不能为0 且实时雨量也不能为0
                    if (oneHourWarningValue != null && savedData.getRealValue() != null
                            && oneHourWarningValue != 0 && savedData.getRealValue() != 0) {
                        // The state becomes 1 when the normalised reading reaches the normalised
                        // threshold, so a threshold of 20 with a reading of 20 or 25 gives 1 and a
                        // reading of 15 gives 0. A null or zero threshold or reading resets the
                        // state to 0.
                        if (DoubleUtils.fixNumber(oneHourWarningValue, 2) <= DoubleUtils.fixNumber(savedData.getRealValue(), 2)) {
                            savedData.setWarnState(1);
                        } else {
                            savedData.setWarnState(0);
                        }
                    } else {
                        savedData.setWarnState(0);
                    }
                }
            }
            // All changes to savedData, including fields loaded from the database, go out in one
            // updateById.
            hydrologyStationMapper.updateById(savedData);
        }
        //同步面雨量
        try {
            logger.info("start syn rainfall surface");
            // The surface sync runs after both branches, so it also runs for newly created
            // stations and for dropped messages; rows are matched by station code. MyBatis-Plus
            // getOne(wrapper) throws when several rows match, and the catch below logs that.
            RainfallSurface rainfall = rainfallSurfaceService.getOne(new LambdaQueryWrapper<RainfallSurface>()
                    .eq(RainfallSurface::getCode, data.getSTCD()));
            //如果找不到对应的站点 就先做跳过处理 不影响后面执行
            if (rainfall != null) {
                LocalDateTime time = LocalDateTime.parse(convertDate(data.getTM()), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                rainfallSurfaceService.update(new LambdaUpdateWrapper<RainfallSurface>()
                        .set(RainfallSurface::getRealValue, Double.valueOf(data.getDRP()))
                        .set(RainfallSurface::getRealValueTime, time)
                        .set(RainfallSurface::getIsOnline,1)
                        .eq(RainfallSurface::getCode, rainfall.getCode()));
            }
            logger.info("syn rainfall surface success !!!");
        } catch (Exception e) {
            // Any failure of the surface sync is logged and swallowed, so it never blocks or
            // undoes the station write above.
            logger.error("同步面雨量出错：" + e.getMessage(), e);
        }
    }

    /**
     * Handles flow-station messages flagged flux_station. It creates a 流量 station, with its map
     * point, for each code not yet stored; a message for a known code changes nothing. The Xx and
     * Yy coordinates are used without null checks, so this path needs both in the message.
     */
    @StreamListener(value = "xihuconsumer", condition = "headers['flag']=='flux_station'")
    public void fluxDataConsume(@Payload MessageDataDTO message) {
        if (message == null) {
            logger.error("接受消息为空！");
            return;
        }
        JSONObject jsonData = JSONObject.parseObject(message.getJsonData());
        FluxStationDTO data = jsonData.toJavaObject(FluxStationDTO.class);
        List<HydrologyStation> savedDatas = baseMapper.findByCode(data.getCode(), "流量");
        GeoModel<GeoSinPoint> geoModel = new GeoModel<>();
        // New flow stations use the message code as both code and device code, start online and
        // not warning, and get a point with wkid 4326.
        if (savedDatas == null || savedDatas.size() == 0) {
            //创建
            HydrologyStation newData = new HydrologyStation();
            newData.setName(data.getName());
            newData.setCode(data.getCode());
            newData.setMonitorDeviceCode(data.getCode());
            newData.setMonitorLongitude(data.getXx().toString());
            newData.setMonitorLatitude(data.getYy().toString());
            newData.setMonitorType("流量");
            newData.setIsOnline(1);
            newData.setWarnState(0);
            baseMapper.insert(newData);
            geoModel.setObjectId(newData.getId());
            GeoSinPoint point = new GeoSinPoint();
            point.setWkid(4326);
            point.setX(new BigDecimal(data.getXx().doubleValue()).doubleValue());
            point.setY(new BigDecimal(data.getYy().doubleValue()).doubleValue());
            geoModel.setGeometry(point);
            this.updateGeo(geoModel, new HashMap<>(0));
        } else {
            HydrologyStation savedData = savedDatas.get(0);
        }
    }

    /**
     * 按监测类型查找站点
     *
     * @return
     */
    @Override
    public List<HydrologyStation> list(String monitorType) {
        // Delegates to the mapper's findList with no object-type or object filter.
        return baseMapper.findList(monitorType, null, null);
    }

    /**
     * Builds the station list for one monitor type. With no type it returns plain copies of the
     * findList(null) rows. With a type it loads several lookups once for all stations: warning
     * settings, active warning records, river and sluice-station details, and rainfall or flow
     * readings. Each DTO is then filled from those maps. orderByWarnState 1 reorders the result
     * into warning first, online before offline, and ordered before unordered.
     */
    @Override
    public List<HydrologyStationListDTO> listAll(String monitorType, Integer orderByWarnState, String belongObjType) {
        //如果为空就是水位+雨量+流量
        if (monitorType == null) {
            List<HydrologyStation> list = list(monitorType);
            List<HydrologyStationListDTO> returnList = new ArrayList<>();
            if (list != null && list.size() > 0) {
                for (HydrologyStation h : list) {
                    HydrologyStationListDTO dto = new HydrologyStationListDTO();
                    BeanUtils.copyProperties(h, dto);
                    returnList.add(dto);
                }
            }
            return returnList;
        } else {
            List<HydrologyStation> list = baseMapper.findList(monitorType, belongObjType, null);
            List<HydrologyStationListDTO> returnList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(list)) {
                //预警参数
                List<Long> ids = list.stream().filter(f -> f.getId() != null).map(HydrologyStation::getId).collect(Collectors.toList());
                // The station ids drive both remote calls. The entity-type code follows the
                // monitor type: 1 for 雨量, 2 for 水位, 3 for 流量. An unknown type sends no type code.
                DataWarningListRequest dataWarningListRequest = new DataWarningListRequest();
                dataWarningListRequest.setEntityIds(ids);

                //预警类型
                WarningInfoListRequest warningInfoListRequest = new WarningInfoListRequest();
                warningInfoListRequest.setEntityIdList(ids);
                List<Integer> entityTypes = new ArrayList<>();
                warningInfoListRequest.setEntityType(entityTypes);

                if (monitorType.equals("雨量")) {
                    dataWarningListRequest.setEntityType(1);
                    entityTypes.add(1);
                } else if (monitorType.equals("水位")) {
                    dataWarningListRequest.setEntityType(2);
                    entityTypes.add(2);
                } else if (monitorType.equals("流量")) {
                    dataWarningListRequest.setEntityType(3);
                    entityTypes.add(3);
                }
                Result<List<DataWarningDTO>> warningResult = dataWarningApi.list(dataWarningListRequest);
                Map<Long, DataWarningDTO> warningDTOMap = new HashMap<>();
                if (warningResult != null && !CollectionUtils.isEmpty(warningResult.getData())) {
                    List<DataWarningDTO> warningDTOList = warningResult.getData();
                    warningDTOMap.putAll(warningDTOList.stream().filter(f -> f.getEntityId() != null)
                            .collect(Collectors.toMap(DataWarningDTO::getEntityId, t -> t, (t1, t2) -> t1)));
                }
                // Only warning records with status 1 are requested; if a station has several, the
                // first returned is kept.
                warningInfoListRequest.setStatus(1);
                //预警类型
                Result<List<WarningInfoDTO>> warningInfoDTOList = warningInfoApi.list(warningInfoListRequest);
                Map<Long, WarningInfoDTO> warningInfoDTOMap = new HashMap<>();
                if (warningInfoDTOList != null && !CollectionUtils.isEmpty(warningInfoDTOList.getData())) {
                    warningInfoDTOMap.putAll(warningInfoDTOList.getData().stream().filter(f -> f.getEntityId() != null)
                            .collect(Collectors.toMap(WarningInfoDTO::getEntityId, t -> t, (t1, t2) -> t1)));
                }


                //关联对象信息和保证水位
                Map<Long, RiverBasicInfo> basicInfoMap = new HashMap<>();
                // River data is fetched for every monitor type, because river-owned stations of
                // any type get a related name below.
                Result<List<RiverBasicInfo>> filter = riverApi.filter();
                if (filter != null && !CollectionUtils.isEmpty(filter.getData())) {
                    basicInfoMap.putAll(filter.getData().stream().filter(f -> f.getObjectId() != null)
                            .collect(Collectors.toMap(RiverBasicInfo::getObjectId, t -> t, (t1, t2) -> t1)));
                }
                //闸泵站名字
                Map<Long, Station> stationMap = new HashMap<>();
                // All sluice/pump stations are loaded so names can be looked up by object id.
                List<Station> stations = stationMapper.selectList(null);
                if (!CollectionUtils.isEmpty(stations)) {
                    stationMap.putAll(stations.stream().filter(f -> f.getObjectid() != null)
                            .collect(Collectors.toMap(Station::getObjectid, t -> t, (t1, t2) -> t1)));
                }
                //累计雨量的起止时间：8点前从前一天8点开始
                LocalDateTime now = LocalDateTime.now();
                // The rainfall accumulation window starts at 08:00. At 10:15 it runs from today's
                // 08:00 to now; at 06:30 it runs from yesterday's 08:00 to now.
                LocalDateTime eight = LocalDateTime.of(LocalDate.now(), LocalTime.of(8, 0));
                LocalDateTime startTime = null;
                LocalDateTime endTime = null;
                if (now.isAfter(eight) || now.isEqual(eight)) {
                    startTime = eight;
                    endTime = now;
                } else {
                    startTime = eight.minusDays(1);
                    endTime = now;
                }

                Map<String, RainFallData> rainFallDataMap = new HashMap<>();
                Map<String, FluxData> fluxDataMap = new HashMap<>();
                Map<String, Double> todayFluxTotal = new HashMap<>();
                Map<String, List<RainFallData>> rainFallDataAccumulateMap = new HashMap<>();
                if (!CollectionUtils.isEmpty(list)) {
                    // Rainfall readings are matched by station code, while daily flow totals are
                    // keyed by device code (collect2).
                    List<String> collect = list.stream().map(HydrologyStation::getCode).collect(Collectors.toList());
                    List<String> collect2 = list.stream().map(HydrologyStation::getMonitorDeviceCode).collect(Collectors.toList());
                    if (monitorType.equals("雨量")) {
                        // selectListNewest supplies the latest reading per site; duplicate site
                        // codes keep the first.
                        List<RainFallData> rainFallData = rainFallDataMapper.selectListNewest(collect);
                        if (!CollectionUtils.isEmpty(rainFallData)) {
                            rainFallDataMap.putAll(rainFallData.stream()
                                    .collect(Collectors.toMap(RainFallData::getSiteCode, t -> t, (t1, t2) -> t1)));
                        }
                        // Every reading inside the window is grouped by site for the accumulated
                        // sum.
                        List<RainFallData> rainFallDataList = rainFallDataMapper.selectList(new LambdaQueryWrapper<RainFallData>()
                                .in(RainFallData::getSiteCode, collect)
                                .ge(RainFallData::getDateTimestamp, startTime)
                                .le(RainFallData::getDateTimestamp, endTime)
                        );
                        if (!CollectionUtils.isEmpty(rainFallDataList)) {
                            rainFallDataAccumulateMap.putAll(rainFallDataList.stream().filter(t -> t.getSiteCode() != null)
                                    .collect(Collectors.groupingBy(RainFallData::getSiteCode)));
                        }
                    } else if (monitorType.equals("流量")) {
                        // Daily totals are fetched only when findMaxList returns rows, so with no
                        // latest flow data every reportTimeFlux stays empty.
                        List<FluxData> maxList = fluxDataMapper.findMaxList(collect);
                        if (!CollectionUtils.isEmpty(maxList)) {
                            fluxDataMap.putAll(maxList.stream()
                                    .collect(Collectors.toMap(FluxData::getSiteCode, t -> t, (t1, t2) -> t1)));
                            todayFluxTotal.putAll(getTodayFluxTotal(collect2));
                        }
                    }
                }
                // The "0.00" pattern gives two decimals: 3.456 becomes "3.46" and 2 becomes
                // "2.00".
                DecimalFormat df = new DecimalFormat("0.00");
                //处理实时和过去的数据的逻辑
                for (HydrologyStation h : list) {
                    // An offline station is always shown as not warning. This changes the entity
                    // before it is copied into the DTO.
                    if (h.getIsOnline() == null || h.getIsOnline() == 0) {
                        h.setWarnState(0);
                    }
                    HydrologyStationListDTO dto = new HydrologyStationListDTO();
                    BeanUtils.copyProperties(h, dto);
                    if(dto.getRealValue() != null){
                        String str = df.format(dto.getRealValue());
                        dto.setRealValueStr(str);
                    }else{
                        // A missing real value is shown as "0.00" while the numeric field stays
                        // null.
                        dto.setRealValueStr("0.00");
                    }
                    //如果为空 则返回状态为正常
                    if (dto.getWarnState() == null) {
                        dto.setWarnState(0);
                    }
                    dto.setWarningThreshold(h.getWarningLevel());
                    if(dto.getWarningThreshold() != null){
                        String str = df.format(dto.getWarningThreshold());
                        dto.setWarningThresholdStr(str);
                    }else{
                        dto.setWarningThresholdStr(null);
                    }
                    //赋值保证水位和保证水位抬头名字
                    if (basicInfoMap != null && "水位".equals(h.getMonitorType()) &&
                            "河道".equals(h.getBelongObjType())) {
                        // Water-level stations owned by a river get the river's ensure level,
                        // normal level and name.
                        if (basicInfoMap.containsKey(h.getRelateObjId())) {
                            dto.setSecurityThreshold(basicInfoMap.get(h.getRelateObjId()).getEnsureLevel());
                            dto.setNormalWaterLevel(basicInfoMap.get(h.getRelateObjId()).getNormalWaterLevel());
                            dto.setRelateObjName(basicInfoMap.get(h.getRelateObjId()).getName());
                        }
                    }
                    //设置其他对应类型的监测特别值
                    if (warningDTOMap.containsKey(h.getId()) && warningDTOMap.get(h.getId()) != null &&
                            !CollectionUtils.isEmpty(warningDTOMap.get(h.getId()).getParams())) {
                        // The config list is created only when the station has parameters;
                        // otherwise rainFallWarningConfigs stays unset.
                        List<DataWarningParamDTO> params = warningDTOMap.get(h.getId()).getParams();
                        List<RainFallWarningConfigDTO> rainFallWarningConfigs = new ArrayList<>();
                        dto.setRainFallWarningConfigs(rainFallWarningConfigs);
                        for (DataWarningParamDTO p : params) {
                            if (monitorType.equals("雨量")) {
                                //赋值雨量其他的
                                if (p.getParamCode() != null && p.getParamCode().startsWith(HydWarningParamCodeEnum.RM_PREFIX.getCode())) {
                                    RainFallWarningConfigDTO rainFallWarningConfigDTO = new RainFallWarningConfigDTO();
                                    // The minute count is the code after its first two characters,
                                    // so RM60 gives 60; a non-numeric tail throws
                                    // NumberFormatException.
                                    rainFallWarningConfigDTO.setMinute(Integer.valueOf(p.getParamCode().substring(2)));
                                    rainFallWarningConfigDTO.setValue(p.getUpperValue());
                                    rainFallWarningConfigs.add(rainFallWarningConfigDTO);
                                }
                            } else if (monitorType.equals("流量")) {
                                //河道流量预警等级
                                if (p.getParamCode().equals(HydWarningParamCodeEnum.FD_WARNING.getCode())) {
                                    // For flow stations, the FD_WARNING parameter's lower value
                                    // becomes the minimum flow and FD_IDEAL's lower value the
                                    // ideal flow.
                                    dto.setFluxMin(p.getLowerValue());
                                }
                                //河道理想流量
                                if (p.getParamCode().equals(HydWarningParamCodeEnum.FD_IDEAL.getCode())) {
                                    dto.setFluxIdeal(p.getLowerValue());
                                }
                                // The daily total is set inside the parameter loop, so it is
                                // filled only for flow stations with warning parameters; a missing
                                // total stays null.
                                Double todayTotal = todayFluxTotal.get(dto.getMonitorDeviceCode());
                                dto.setReportTimeFlux(todayTotal != null ? DoubleUtils.fixNumber(todayTotal, 2) : todayTotal);
                            }
                        }
                    }
                    // The content of the station's active warning record, if any, becomes the
                    // warning text.
                    WarningInfoDTO warningInfoDTO = warningInfoDTOMap.get(h.getId());
                    if (warningInfoDTO != null) {
                        dto.setWarnContent(warningInfoDTO.getContent());
                    }
                    //关联对象名
                    if (basicInfoMap != null && "河道".equals(h.getBelongObjType())) {
                        // River-owned stations of every type get the river's name and levels here;
                        // sluice/pump-owned stations get only the station name.
                        if (basicInfoMap.containsKey(h.getRelateObjId())) {
                            dto.setSecurityThreshold(basicInfoMap.get(h.getRelateObjId()).getEnsureLevel());
                            dto.setNormalWaterLevel(basicInfoMap.get(h.getRelateObjId()).getNormalWaterLevel());
                            dto.setRelateObjName(basicInfoMap.get(h.getRelateObjId()).getName());
                        }
                    } else if (stationMap != null && "闸泵站".equals(h.getBelongObjType())) {
                        if (stationMap.containsKey(h.getRelateObjId())) {
                            dto.setRelateObjName(stationMap.get(h.getRelateObjId()).getName());
                        }
                    }
                    // The normal level string uses the same two-decimal pattern and stays null
                    // when there is no level.
                    if(dto.getNormalWaterLevel()!=null){
                        String str = df.format(dto.getNormalWaterLevel());
                        dto.setNormalWaterLevelStr(str);
                    }else{
                        dto.setNormalWaterLevelStr(null);
                    }
                    // Rainfall data is matched by station code. The hourly value is the newest
                    // reading, and the accumulation sums non-null readings in the window, so 1.2,
                    // null and 0.8 give 2.0. A DTO is attached even when there is no data.
                    if ("雨量".equals(monitorType)) {
                        RainFallData rainFallData = rainFallDataMap.get(dto.getCode());
                        RainFallDataRealDTO realDTO = new RainFallDataRealDTO();
                        if (rainFallData != null) {
                            realDTO.setDateTimestamp(rainFallData.getDateTimestamp());
                            realDTO.setSiteCode(rainFallData.getSiteCode());
                            realDTO.setValueHour(rainFallData.getValue());
                        }
                        List<RainFallData> rainFallDataAccumulate = rainFallDataAccumulateMap.get(dto.getCode());
                        if (!CollectionUtils.isEmpty(rainFallDataAccumulate)) {
                            Double reduce = rainFallDataAccumulate.stream().filter(f -> f.getValue() != null)
                                    .map(RainFallData::getValue).reduce(0.0, Double::sum);
                            realDTO.setValueAccumulate(DoubleUtils.fixNumber(Double.valueOf(reduce), 2));
                        }
                        dto.setRainFallDataRealDTO(realDTO);
                    } else if ("流量".equals(monitorType)) {
                        // Flow data is matched by station code; with no latest reading an empty
                        // FluxRealDTO is attached.
                        FluxData newest = fluxDataMap.get(dto.getCode());
                        FluxRealDTO fluxRealDTO = new FluxRealDTO();
                        if (newest != null) {
                            fluxRealDTO.setFlowSpeed(DoubleUtils.fixNumber(newest.getFlowSpeed(), 2));
                            fluxRealDTO.setRealTimeFlux(DoubleUtils.fixNumber(newest.getRealTimeFlux(), 2));
                            fluxRealDTO.setSiteCode(newest.getSiteCode());
                            fluxRealDTO.setTemperature(newest.getTemperature());
                            fluxRealDTO.setWaterLevel(DoubleUtils.fixNumber(newest.getWaterLevel(), 2));
                        }
                        dto.setFluxRealDTO(fluxRealDTO);
                    }
                    returnList.add(dto);
                }
            }
            //orderByWarnState=1 排序
            if (orderByWarnState != null && orderByWarnState.equals(1)) {
                // Eight groups are appended in this order: warning online with an order field
                // (ascending), warning online without one (by creation time), warning offline
                // with, warning offline without, then the same four for non-warning. Warning means
                // a non-null state other than 0; online means isOnline equals 1. So a warning
                // offline station comes before any non-warning online one.
                List<HydrologyStationListDTO> returnList1 = new ArrayList<>();
                List<HydrologyStationListDTO> listWarning = returnList.stream().filter(e -> e != null && null != e.getWarnState() && e.getWarnState() != 0).collect(Collectors.toList());
                List<HydrologyStationListDTO> listOnline = listWarning.stream().filter(e -> e != null && null != e.getIsOnline() && e.getIsOnline() == 1).collect(Collectors.toList());
                List<HydrologyStationListDTO> listOnlineOrderField = listOnline.stream().filter(e -> e != null && null != e.getOrderField()).collect(Collectors.toList());
                listOnlineOrderField.sort(Comparator.comparing(HydrologyStationListDTO::getOrderField));
                List<HydrologyStationListDTO> listOnlineOrderFieldNull = listOnline.stream().filter(e -> e != null && null == e.getOrderField()).collect(Collectors.toList());
                listOnlineOrderFieldNull.sort(Comparator.comparing(HydrologyStationListDTO::getCreateTime));
                List<HydrologyStationListDTO> listOffline = listWarning.stream().filter(e -> e != null && (null == e.getIsOnline() || e.getIsOnline() == 0)).collect(Collectors.toList());
                List<HydrologyStationListDTO> listOfflineOrderField = listOffline.stream().filter(e -> e != null && null != e.getOrderField()).collect(Collectors.toList());
                listOfflineOrderField.sort(Comparator.comparing(HydrologyStationListDTO::getOrderField));
                List<HydrologyStationListDTO> listOfflineOrderFieldNull = listOffline.stream().filter(e -> e != null && null == e.getOrderField()).collect(Collectors.toList());
                listOfflineOrderFieldNull.sort(Comparator.comparing(HydrologyStationListDTO::getCreateTime));

                List<HydrologyStationListDTO> listWarning2 = returnList.stream().filter(e -> e != null && (null == e.getWarnState() || e.getWarnState() == 0)).collect(Collectors.toList());
                List<HydrologyStationListDTO> listOnline2 = listWarning2.stream().filter(e -> e != null && null != e.getIsOnline() && e.getIsOnline() == 1).collect(Collectors.toList());
                List<HydrologyStationListDTO> listOnlineOrderField2 = listOnline2.stream().filter(e -> e != null && null != e.getOrderField()).collect(Collectors.toList());
                listOnlineOrderField2.sort(Comparator.comparing(HydrologyStationListDTO::getOrderField));
                List<HydrologyStationListDTO> listOnlineOrderFieldNull2 = listOnline2.stream().filter(e -> e != null && null == e.getOrderField()).collect(Collectors.toList());
                listOnlineOrderFieldNull2.sort(Comparator.comparing(HydrologyStationListDTO::getCreateTime));
                List<HydrologyStationListDTO> listOffline2 = listWarning2.stream().filter(e -> e != null && (null == e.getIsOnline() || e.getIsOnline() == 0)).collect(Collectors.toList());
                List<HydrologyStationListDTO> listOfflineOrderField2 = listOffline2.stream().filter(e -> e != null && null != e.getOrderField()).collect(Collectors.toList());
                listOfflineOrderField2.sort(Comparator.comparing(HydrologyStationListDTO::getOrderField));
                List<HydrologyStationListDTO> listOfflineOrderFieldNull2 = listOffline2.stream().filter(e -> e != null && null == e.getOrderField()).collect(Collectors.toList());
                listOfflineOrderFieldNull2.sort(Comparator.comparing(HydrologyStationListDTO::getCreateTime));
                //预警
                returnList1.addAll(listOnlineOrderField);
                returnList1.addAll(listOnlineOrderFieldNull);
                returnList1.addAll(listOfflineOrderField);
                returnList1.addAll(listOfflineOrderFieldNull);
                //非预警
                returnList1.addAll(listOnlineOrderField2);
                returnList1.addAll(listOnlineOrderFieldNull2);
                returnList1.addAll(listOfflineOrderField2);
                returnList1.addAll(listOfflineOrderFieldNull2);
                return returnList1;
            }
            return returnList;
        }
    }

    /**
     * Sums reportTimeFlux per site over the current 08:00-to-08:00 day. Before 08:00 the day began
     * at the previous 08:00 (midnight minus 16 hours); from 08:00 on it began today at 08:00. The
     * window ends one day after it starts, so at 07:30 it runs from yesterday 08:00 to today
     * 08:00. Sites with no rows are missing from the map; null values are skipped, so a site whose
     * values are all null totals 0.0.
     */
    private Map<String, Double> getTodayFluxTotal(List<String> codes) {
        Map<String, Double> map = new HashMap<>(codes.size());
        DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime startTime;
        LocalDateTime now = LocalDateTime.now();
        // Hour 7 still belongs to the day that began at yesterday's 08:00; hour 8 starts a new
        // one.
        if (now.getHour() < 8) {
            startTime = LocalDateTime.of(LocalDate.now(), LocalTime.MIN).minusHours(16);
        } else {
            startTime = LocalDateTime.of(LocalDate.now(), LocalTime.MIN).plusHours(8);
        }
        LocalDateTime endTime = startTime.plusDays(1);
        // The bounds are passed to the mapper as yyyy-MM-dd HH:mm:ss text.
        List<FluxData> fluxR = fluxDataMapper.findAllByCodeAndTimeStrList(codes, df.format(startTime), df.format(endTime));

        if (fluxR != null && !CollectionUtils.isEmpty(fluxR)) {
            // Grouped by the readings' site code; the caller looks the totals up by device code.
            Map<String, List<FluxData>> collect = fluxR.stream().collect(Collectors.groupingBy(FluxData::getSiteCode));
            for (String code : collect.keySet()) {
                Double totalFlux = 0.0;
                List<FluxData> fluxDataResponseDTOS = collect.get(code);
                if (fluxDataResponseDTOS != null && !CollectionUtils.isEmpty(fluxDataResponseDTOS)) {
                    totalFlux = fluxDataResponseDTOS.stream().filter(t -> t.getReportTimeFlux() != null)
                            .mapToDouble(FluxData::getReportTimeFlux).sum();
                    map.put(code, totalFlux);
                }
            }
        }
        return map;
    }

    /**
     * @Title: statistic(根据监测类型来统计水位、雨量、流量传感器的在线统计)
     * @param: @param monitorType
     * @param: @return
     * @return: StatisticOnlineDevicesDTO
     */
    @Override
    public StatisticOnlineDevicesDTO statistic(String monitorType) {
        // Counts stations of one monitor type as online (isOnline exactly 1) or offline (anything
        // else, including null). networkRate is the offline count over the total, rounded to one
        // decimal with HALF_DOWN and then multiplied by 100. So 3 offline of 8 gives 0.375, then
        // 0.4, then "40.0%". With no stations every count is 0 and the rate is "0%".
        StatisticOnlineDevicesDTO statisticOnlineDevicesDTO = new StatisticOnlineDevicesDTO();
        statisticOnlineDevicesDTO.setOffLineNum(0);
        statisticOnlineDevicesDTO.setOnLineNum(0);
        statisticOnlineDevicesDTO.setTotalStations(0);

        List<HydrologyStation> stations = baseMapper.selectList(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, monitorType));
        if (!CollectionUtils.isEmpty(stations)) {
            statisticOnlineDevicesDTO.setTotalStations(stations.size());
            for (HydrologyStation t : stations
            ) {
                if (Integer.valueOf(1).equals(t.getIsOnline())) {
                    statisticOnlineDevicesDTO.setOnLineNum(statisticOnlineDevicesDTO.getOnLineNum() + 1);
                } else {
                    statisticOnlineDevicesDTO.setOffLineNum(statisticOnlineDevicesDTO.getOffLineNum() + 1);
                }
            }
            statisticOnlineDevicesDTO.setNetworkRate(new java.math.BigDecimal(statisticOnlineDevicesDTO.getOffLineNum())
                    .divide(new java.math.BigDecimal(statisticOnlineDevicesDTO.getTotalStations()), 1, RoundingMode.HALF_DOWN)
                    .multiply(new java.math.BigDecimal(100)).setScale(1, RoundingMode.HALF_DOWN) + "%");
        } else {
            statisticOnlineDevicesDTO.setNetworkRate("0%");
        }
        return statisticOnlineDevicesDTO;
    }

    /**
     * @Title: detail(水位、雨量、流量24小时监测统计列表)
     * @param: @param id
     * @param: @param time
     * @param: @param type
     * @return: List<HydrologyStationExportDTO>
     */
    @Override
    public List<HydrologyStationExportDTO> detail(Long id, String time, Integer type) {
        // Returns the station row itself, copied into the export DTO, when its latest real-value
        // time falls in [time, time + 1 day) and its monitor type matches type (1 水位, 2 雨量, 3 流量).
        // Any other type value gives an empty list. All three arguments are required, and time
        // must follow yyyy-MM-dd HH:mm:ss or parsing throws.
        if (id == null || time == null || type == null) {
            throw new UnifiedException("id和time必须同时输入");
        }
        LocalDateTime parse = LocalDateTime.parse(time, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        List<HydrologyStation> hydrologyStations = null;
        if (type == 1) {
            hydrologyStations = hydrologyStationMapper.selectList(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getId, id)
                    .ge(HydrologyStation::getRealValueTime, parse).lt(HydrologyStation::getRealValueTime, parse.plusDays(1))
                    .eq(HydrologyStation::getMonitorType, "水位"));
        } else if (type == 2) {
            hydrologyStations = hydrologyStationMapper.selectList(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getId, id)
                    .ge(HydrologyStation::getRealValueTime, parse).lt(HydrologyStation::getRealValueTime, parse.plusDays(1))
                    .eq(HydrologyStation::getMonitorType, "雨量"));
        } else if (type == 3) {
            hydrologyStations = hydrologyStationMapper.selectList(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getId, id)
                    .ge(HydrologyStation::getRealValueTime, parse).lt(HydrologyStation::getRealValueTime, parse.plusDays(1))
                    .eq(HydrologyStation::getMonitorType, "流量"));
        }
        List<HydrologyStationExportDTO> hydrologyStationExportDTOS = new ArrayList<>();
        if (!CollectionUtils.isEmpty(hydrologyStations)) {
            hydrologyStations.forEach(w -> {
                HydrologyStationExportDTO hydrologyStationExportDTO = new HydrologyStationExportDTO();
                BeanUtils.copyProperties(w, hydrologyStationExportDTO);
                hydrologyStationExportDTOS.add(hydrologyStationExportDTO);
            });
        }
        return hydrologyStationExportDTOS;
    }

    @Override
    public HydrologyStationPageDTO findById(Long id) {
        // A null id is rejected before the mapper's detail query.
        if (id == null) {
            throw new UnifiedException("请输入id");
        }
        return hydrologyStationMapper.detail(id);
    }

    @Override
    public List<HydrologyStation> unBindRiverList() {
        // Stations with no related object id, whatever their type.
        return hydrologyStationMapper.selectList(new LambdaQueryWrapper<HydrologyStation>()
                .isNull(HydrologyStation::getRelateObjId));
    }

    @Override
    @Transactional
    public Boolean bind(BindStationReqDTO reqDTO) {
        // Marks each listed station as owned by the river (type 河道, relateObjId set to riverId).
        // Partial entities are used, so other columns are untouched. The batch runs in one
        // transaction, and an empty id list or missing river id is rejected.
        if (reqDTO.getStationIds().size() <= 0 || reqDTO.getRiverId() == null) {
            throw new UnifiedException("水文站点id和需要绑定的河道id存在空值");
        }
        List<Long> wqsIds = reqDTO.getStationIds();
        List<HydrologyStation> retList = new ArrayList<>();
        //设置站点与河道关联
        for (Long id : wqsIds
        ) {
            HydrologyStation hydrologyStation = new HydrologyStation();
            hydrologyStation.setId(id);
            hydrologyStation.setBelongObjType("河道");
            hydrologyStation.setRelateObjId(reqDTO.getRiverId());
            retList.add(hydrologyStation);
        }
        return this.updateBatchById(retList);
    }

    @Override
    public Boolean commonBind(HydrologyStationCommonBindDTO req) {
        // Works like bind but takes the object type and id from the caller and checks no input.
        // Each id gets an entity carrying only the owning type and related id.
        List<HydrologyStation> hydrologyStations = new ArrayList<HydrologyStation>();
        req.getBindIds().forEach(t -> {
            HydrologyStation hydrologyStation = new HydrologyStation();
            hydrologyStations.add(hydrologyStation);
            hydrologyStation.setId(t);
            hydrologyStation.setBelongObjType(req.getObjectType());
            hydrologyStation.setRelateObjId(req.getObjectId());
        });
        return this.updateBatchById(hydrologyStations);
    }

    @Override
    public List<HydrologyStation> unBindList() {
        // Same query as unBindRiverList: every station without a related object id.
        return hydrologyStationMapper.selectList(new LambdaQueryWrapper<HydrologyStation>()
                .isNull(HydrologyStation::getRelateObjId));
    }

    /**
     * 指定关系获取站
     *
     * @param objectType
     * @param objectId
     * @return
     */
    @Override
    public List<HydrologyStationPageDTO> relationList(String objectType, String objectId) {
        // Finds stations related to an object through CommonRelation rows. The entity type is
        // RIVER unless objectType is 闸泵站, the entity id is objectId and the relation type is
        // MONITOR_STATION. The relation ids are the station ids. With no rows, an empty list is
        // returned without a station query; objectType must not be null.
        List<HydrologyStationPageDTO> dtos = new ArrayList<>();
        String entityType = BusinessTypeEnum.RIVER.toString();
        if (objectType.equals("闸泵站")) {
            entityType = BusinessTypeEnum.SLUICE_PUMP_STATION.toString();
        }
        List<CommonRelation> commonRelations = commonRelationService.list(new LambdaQueryWrapper<CommonRelation>()
                .eq(CommonRelation::getEntityType, entityType)
                .eq(CommonRelation::getEntityId, objectId)
                .eq(CommonRelation::getRelationType, BusinessTypeEnum.MONITOR_STATION.toString())
        );
        List<Long> hydrologyStationIds = commonRelations != null ? commonRelations.stream().map(t -> t.getRelationId()).collect(Collectors.toList()) : new ArrayList<>();
        if (!CollectionUtils.isEmpty(hydrologyStationIds)) {
            List<HydrologyStation> stations = baseMapper.selectList(new LambdaQueryWrapper<HydrologyStation>()
                    .in(HydrologyStation::getId, hydrologyStationIds));
            dtos.addAll(convertToPageDTO(stations));
        }
        return dtos;
    }

    /**
     * Copies each station into a page DTO and gathers all picture ids so setPics resolves them in
     * one call.
     */
    private List<HydrologyStationPageDTO> convertToPageDTO(List<HydrologyStation> stations) {
        List<HydrologyStationPageDTO> result = new ArrayList<>();
        List<String> picIds = Lists.newArrayList();
        if (!CollectionUtils.isEmpty(stations)) {
            for (HydrologyStation hydrologyStation : stations) {
                HydrologyStationPageDTO temp = new HydrologyStationPageDTO();
                BeanUtils.copyProperties(hydrologyStation, temp);
                if (!Strings.isNullOrEmpty(hydrologyStation.getPic())) {
                    picIds.addAll(Lists.newArrayList(hydrologyStation.getPic().split(",")));
                }
                result.add(temp);
            }
            setPics(result, picIds);
        }
        return result;
    }


    /**
     * Turns picture ids into file records and gives each DTO a JSON array in the order of its own
     * pic field. Ids without a record are skipped, and DTOs without pic are left alone. If no
     * records come back, nothing is set.
     */
    private void setPics(List<HydrologyStationPageDTO> result, List<String> picIds) {
        if (picIds != null && !picIds.isEmpty()) {
            List<FileRecordDto> picList = pictureHelper.getByIds(picIds);
            if (picList != null && !picList.isEmpty()) {
                Map<String, FileRecordDto> picIdMap = picList.stream()
                        .collect(Collectors.toMap(FileRecordDto::getId, x -> x));
                for (HydrologyStationPageDTO pageData : result) {
                    String pic = pageData.getPic();
                    if (Strings.isNullOrEmpty(pic)) {
                        continue;
                    }
                    String[] picIdArr = pic.split(",");
                    JSONArray picInfoArr = new JSONArray();
                    for (String picId : picIdArr) {
                        FileRecordDto temp = picIdMap.get(picId);
                        if (temp != null) {
                            picInfoArr.add(temp);
                        }
                    }
                    pageData.setPicList(picInfoArr);
                }
            }
        }
    }

    @Override
    public List<HydrologyStationDTO> selectByIds(Long[] ids) {
        List<HydrologyStationDTO> dtos = new ArrayList<>();
        // AssertJ's Lists.list turns the id array into a list for the IN condition.
        List<Long> idList = Lists.list(ids);
        List<HydrologyStation> list = baseMapper.selectList(new LambdaQueryWrapper<HydrologyStation>().in(HydrologyStation::getId, idList));
        if (list != null) {
            list.forEach(t -> {
                HydrologyStationDTO dto = new HydrologyStationDTO();
                BeanUtils.copyProperties(t, dto);
                dtos.add(dto);
            });
        }
        return dtos;
    }

    /**
     * 重点区域类型水文站点预览统计
     *
     * @param monitorType
     * @return
     */
    @Override
    public List<HydrologyMonitorAreaDTO> listMonitorArea(String monitorType) {
        // Groups important stations (isImportance 1, with a region) of one monitor type by region
        // and builds one area DTO per region, named from the region dictionary. The station data
        // comes from the real-time hydrology RPC. Rainfall and flow entries are added only for
        // stations that carry real data; water-level entries are always added, with two-decimal
        // strings. Any other monitor type returns an empty list.
        List<HydrologyMonitorAreaDTO> dtos = new ArrayList<>();
        //获取站点实时数据
        Result<List<HydrologyStationBasicAndRealDTO>> listReal = hydrologyStationRealApi.findListRealByType(monitorType);
        // A null or 0 result code is treated as a failed call and aborts the method.
        if (listReal.getCode() == null || listReal.getCode() == 0) {
            throw new UnifiedException("rpc接口调用失败");
        }
        List<Dictionary> dictionaries = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.REGION.getCode());
        Map<Integer, Dictionary> dictionaryMap = null;
        if (!CollectionUtils.isEmpty(dictionaries)) {
            // The dictionary is keyed by value, without a merge function, for the region-name
            // lookup below.
            dictionaryMap = dictionaries.stream()
                    .collect(Collectors.toMap(Dictionary::getValue, Function.identity()));
        }
        Map<Long, List<HydrologyStationBasicAndRealDTO>> basicAndRealDTOMap = null;
        if (!CollectionUtils.isEmpty(listReal.getData())) {
            if ("雨量".equals(monitorType)) {
                basicAndRealDTOMap = listReal.getData().stream().filter(f -> f.getRegionId() != null &&
                        f.getIsImportance() == 1 && "雨量".equals(f.getMonitorType()))
                        .collect(Collectors.groupingBy(HydrologyStationBasicAndRealDTO::getRegionId));
                if (basicAndRealDTOMap == null) {
                    return dtos;
                }
                for (Map.Entry<Long, List<HydrologyStationBasicAndRealDTO>> b : basicAndRealDTOMap.entrySet()) {
                    HydrologyMonitorAreaDTO areaDTO = new HydrologyMonitorAreaDTO();
                    dtos.add(areaDTO);
                    if (dictionaryMap != null) {
                        areaDTO.setName(dictionaryMap.get(b.getKey().intValue()).getName());
                    }
                    List<com.valdanix.xihu.basicinfo.dto.response.monitorAra.RainFallDataRealDTO> rainList = new ArrayList<>();
                    areaDTO.setRainList(rainList);
                    if (!CollectionUtils.isEmpty(b.getValue())) {
                        for (HydrologyStationBasicAndRealDTO h : b.getValue()) {
                            com.valdanix.xihu.basicinfo.dto.response.monitorAra.RainFallDataRealDTO realDTO = new com.valdanix.xihu.basicinfo.dto.response.monitorAra.RainFallDataRealDTO();
                            realDTO.setSiteCode(h.getCode());
                            realDTO.setSiteName(h.getName());
                            realDTO.setIsOnline(h.getIsOnline() == null ? 0 : h.getIsOnline());
                            if (h.getRainFallDataRealDTO() != null) {
                                realDTO.setDateTimestamp(h.getRainFallDataRealDTO().getDateTimestamp());
                                realDTO.setValueHour(h.getRainFallDataRealDTO().getValueHour());
                                realDTO.setValueAccumulate(h.getRainFallDataRealDTO().getValueAccumulate());
                                rainList.add(realDTO);
                            }
                        }
                    }
                }
            } else if ("水位".equals(monitorType)) {
                // The "0.00" pattern gives the two-decimal water-level and warning-level strings,
                // which stay null when the value is missing.
                DecimalFormat df = new DecimalFormat("0.00");
                basicAndRealDTOMap = listReal.getData().stream().filter(f -> f.getRegionId() != null &&
                        f.getIsImportance() == 1 && f.getMonitorType() != null && "水位".equals(f.getMonitorType()))
                        .collect(Collectors.groupingBy(HydrologyStationBasicAndRealDTO::getRegionId));
                if (basicAndRealDTOMap == null) {
                    return dtos;
                }
                for (Map.Entry<Long, List<HydrologyStationBasicAndRealDTO>> b : basicAndRealDTOMap.entrySet()) {
                    HydrologyMonitorAreaDTO areaDTO = new HydrologyMonitorAreaDTO();
                    dtos.add(areaDTO);
                    if (dictionaryMap != null) {
                        areaDTO.setName(dictionaryMap.get(b.getKey().intValue()).getName());
                    }
                    List<WaterLevelDateRealDTO> waterLevelDateRealDTOList = new ArrayList<>();
                    areaDTO.setWaterLevelList(waterLevelDateRealDTOList);
                    if (!CollectionUtils.isEmpty(b.getValue())) {
                        for (HydrologyStationBasicAndRealDTO h : b.getValue()) {
                            WaterLevelDateRealDTO realDTO = new WaterLevelDateRealDTO();
                            realDTO.setSiteCode(h.getCode());
                            realDTO.setSiteName(h.getName());
                            realDTO.setMonitorTime(h.getMonitorTime());
                            realDTO.setWaterLevel(h.getWaterLevel());
                            if(realDTO.getWaterLevel() != null){
                                String str = df.format(realDTO.getWaterLevel());
                                realDTO.setWaterLevelStr(str);
                            }else{
                                realDTO.setWaterLevelStr(null);
                            }

                            realDTO.setWarningLevel(h.getWarningLevel());
                            if(realDTO.getWarningLevel() != null){
                                String str = df.format(realDTO.getWarningLevel());
                                realDTO.setWarningLevelStr(str);
                            }else{
                                realDTO.setWarningLevelStr(null);
                            }

                            realDTO.setIsOnline(h.getIsOnline() == null ? 0 : h.getIsOnline());
                            waterLevelDateRealDTOList.add(realDTO);
                        }
                    }
                }
            } else if ("流量".equals(monitorType)) {
                basicAndRealDTOMap = listReal.getData().stream().filter(f -> f.getRegionId() != null &&
                        f.getIsImportance() == 1 && "流量".equals(f.getMonitorType()))
                        .collect(Collectors.groupingBy(HydrologyStationBasicAndRealDTO::getRegionId));
                if (basicAndRealDTOMap == null) {
                    return dtos;
                }
                for (Map.Entry<Long, List<HydrologyStationBasicAndRealDTO>> b : basicAndRealDTOMap.entrySet()) {
                    HydrologyMonitorAreaDTO areaDTO = new HydrologyMonitorAreaDTO();
                    dtos.add(areaDTO);
                    if (dictionaryMap != null) {
                        areaDTO.setName(dictionaryMap.get(b.getKey().intValue()).getName());
                    }
                    List<com.valdanix.xihu.basicinfo.dto.response.monitorAra.FluxRealDTO> fluxRealDTOList = new ArrayList<>();
                    areaDTO.setFluxList(fluxRealDTOList);
                    if (!CollectionUtils.isEmpty(b.getValue())) {
                        for (HydrologyStationBasicAndRealDTO h : b.getValue()) {
                            com.valdanix.xihu.basicinfo.dto.response.monitorAra.FluxRealDTO item = new com.valdanix.xihu.basicinfo.dto.response.monitorAra.FluxRealDTO();
                            item.setSiteCode(h.getCode());
                            item.setSiteName(h.getName());
                            item.setIsOnline(h.getIsOnline() == null ? 0 : h.getIsOnline());
                            if (h.getFluxRealDTO() != null) {
                                item.setFlowSpeed(h.getFluxRealDTO().getFlowSpeed());
                                item.setWaterLevel(h.getFluxRealDTO().getWaterLevel());
                                item.setRealTimeFlux(h.getFluxRealDTO().getRealTimeFlux());
                                item.setReportTimeFluxTotal(h.getFluxRealDTO().getReportTimeFluxTotal());
                                item.setTemperature(h.getFluxRealDTO().getTemperature());
                                fluxRealDTOList.add(item);
                            }
                        }
                    }

                }
            }
        }

        return dtos;
    }

    @Override
    public List<HydrologyStationPageDTO> listByObjectId(String objectType, Long objectId) {
        // Combines two sources. Stations bound to the object through their own type and
        // relateObjId get bindType 1; stations the common-relation service reports for the
        // object's fence get bindType 2. Any objectType other than 河道 is looked up as
        // SLUICE_PUMP_STATION. The two lists are joined without removing stations found in both.
        List<HydrologyStationPageDTO> retList = new ArrayList<>();
        //绑定的站点
        List<HydrologyStationPageDTO> hydrologyStationPageDTOS = hydrologyStationMapper.listAll(null, objectType, objectId);
        if (!CollectionUtils.isEmpty(hydrologyStationPageDTOS)) {
            hydrologyStationPageDTOS.forEach(h -> {
                h.setBindType(1);
            });
        }
        retList.addAll(hydrologyStationPageDTOS);
        //电子围栏范围内
        String type = null;
        if ("河道".equals(objectType)) {
            type = "RIVER";
        } else {
            type = "SLUICE_PUMP_STATION";
        }
        MonitorStationInfoDTO monitorStationInfoDTO = commonRelationServiceImpl.relList(1, type, objectId);
        if (monitorStationInfoDTO != null && !CollectionUtils.isEmpty(monitorStationInfoDTO.getHyds())) {
            List<HydrologyStationPageDTO> hyds = monitorStationInfoDTO.getHyds();
            retList.addAll(hyds);
            // bindType is set after addAll; retList holds the same objects, so the value still
            // shows in the result.
            hyds.stream().forEach(f -> {
                f.setBindType(2);
            });
        }
        return retList;
    }

    @Override
    public Boolean relieveSubordinate(Long stationId) {
        // Delegates entirely to the mapper's relieveSubordinate statement and returns its result.
        return hydrologyStationMapper.relieveSubordinate(stationId);
    }

    @Override
    public void synAllDataToEntity() {
        // Saves every row from selectList(null) into the entity table again; a null or unknown
        // monitor type is saved as a water-level entity.
        List<HydrologyStation> hydrologyStations = baseMapper.selectList(null);
        if (!CollectionUtils.isEmpty(hydrologyStations)) {
            hydrologyStations.forEach(t -> {
                entityInfoHelper.save(t.getId(), t.getName(),getEntityType(t.getMonitorType()));
            });
        }
    }

    @Override
    public List<HydrologyStationByDefenseDTO> listByDefense(String monitorType, LocalDateTime startTime, LocalDateTime endTime) {
        // Builds per-station figures for a defence period. When both times are given, the history
        // of the requested type is fetched once and grouped by site code, then matched to stations
        // by device code. Water level takes the maximum, rainfall the sum and flow the average
        // report flow. River levels fill the water-level thresholds, and flow stations also get
        // warning and ideal values from the warning service. Without both times only current
        // values and thresholds are filled.
        List<HydrologyStationByDefenseDTO> retList = new ArrayList<>();
        Map<Long, RiverBasicInfo> basicInfoMap = null;
        Result<List<RiverBasicInfo>> filter = riverApi.filter();
        if (filter != null && !CollectionUtils.isEmpty(filter.getData())) {
            basicInfoMap = filter.getData().stream().filter(f -> f.getObjectId() != null)
                    .collect(Collectors.toMap(RiverBasicInfo::getObjectId, t -> t, (t1, t2) -> t1));
        }
        Map<String, List<com.valdanix.xihu.basicinfo.dto.rpc.RainFallData>> rainMap = null;
        Map<String, List<WaterLevelData>> waterMap = null;
        Map<String, List<com.valdanix.xihu.basicinfo.dto.rpc.FluxData>> fluxMap = null;
        // monitorType is compared with equals below, so it must be non-null whenever both times
        // are given.
        if (startTime != null && endTime != null) {
            DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            String sTime = dateTimeFormatter.format(startTime);
            String eTime = dateTimeFormatter.format(endTime);
            if (monitorType.equals("雨量")) {
                Result<List<com.valdanix.xihu.basicinfo.dto.rpc.RainFallData>> listResult = dataStoreApi.hisViewByDefenseTimeRain(sTime, eTime);
                if (listResult != null && !CollectionUtils.isEmpty(listResult.getData())) {
                    List<com.valdanix.xihu.basicinfo.dto.rpc.RainFallData> rainFallDataList = listResult.getData();
                    rainMap = rainFallDataList.stream().filter(f -> f.getSiteCode() != null).collect(Collectors.groupingBy(com.valdanix.xihu.basicinfo.dto.rpc.RainFallData::getSiteCode));
                }
            } else if (monitorType.equals("水位")) {
                Result<List<WaterLevelData>> listResult = dataStoreApi.hisViewByDefenseTimeWater(sTime, eTime);
                if (listResult != null && !CollectionUtils.isEmpty(listResult.getData())) {
                    List<WaterLevelData> waterLevelDataList = listResult.getData();
                    waterMap = waterLevelDataList.stream().filter(f -> f.getSiteCode() != null).collect(Collectors.groupingBy(WaterLevelData::getSiteCode));
                }

            } else if (monitorType.equals("流量")) {
                Result<List<com.valdanix.xihu.basicinfo.dto.rpc.FluxData>> listResult = dataStoreApi.hisViewByDefenseTimeFlux(sTime, eTime);
                if (listResult != null && !CollectionUtils.isEmpty(listResult.getData())) {
                    List<com.valdanix.xihu.basicinfo.dto.rpc.FluxData> fluxDataList = listResult.getData();
                    fluxMap = fluxDataList.stream().filter(f -> f.getSiteCode() != null).collect(Collectors.groupingBy(com.valdanix.xihu.basicinfo.dto.rpc.FluxData::getSiteCode));
                }
            }
        }

        List<HydrologyStation> list = baseMapper.findList(monitorType, null, null);
        if (CollectionUtils.isEmpty(list)) {
            return retList;
        }
        List<Long> ids = list.stream().filter(f -> f.getId() != null).map(HydrologyStation::getId).collect(Collectors.toList());
        DataWarningListRequest dataWarningListRequest = new DataWarningListRequest();
        dataWarningListRequest.setEntityIds(ids);

        Map<Long, DataWarningDTO> warningDTOMap = null;
        // Warning settings are fetched only for flow, with entity type 3.
        if (monitorType.equals("流量")) {
            dataWarningListRequest.setEntityType(3);
            Result<List<DataWarningDTO>> warningResult = dataWarningApi.list(dataWarningListRequest);
            if (warningResult != null && !CollectionUtils.isEmpty(warningResult.getData())) {
                List<DataWarningDTO> warningDTOList = warningResult.getData();
                warningDTOMap = warningDTOList.stream().filter(f -> f.getEntityId() != null)
                        .collect(Collectors.toMap(DataWarningDTO::getEntityId, t -> t, (t1, t2) -> t1));
            }
        }
        //数据填充
        for (HydrologyStation dto : list) {
            HydrologyStationByDefenseDTO defenseDTO = new HydrologyStationByDefenseDTO();
            BeanUtils.copyProperties(dto, defenseDTO);
            // The real value is normalised to two decimals with DoubleUtils.fixNumber.
            if (dto.getRealValue() != null) {
                defenseDTO.setRealValue(DoubleUtils.fixNumber(dto.getRealValue(), 2));
            }
            retList.add(defenseDTO);
            if ("水位".equals(dto.getMonitorType())) {
                if (basicInfoMap != null && "河道".equals(dto.getBelongObjType())) {
                    if (basicInfoMap.containsKey(dto.getRelateObjId())) {
                        defenseDTO.setSecurityThreshold(basicInfoMap.get(dto.getRelateObjId()).getEnsureLevel());
                        defenseDTO.setWarningThreshold(basicInfoMap.get(dto.getRelateObjId()).getWarningWaterLevel());
                        defenseDTO.setNormalWaterLevel(basicInfoMap.get(dto.getRelateObjId()).getNormalWaterLevel());
                    }
                }
                if (waterMap != null && waterMap.containsKey(dto.getMonitorDeviceCode()) && !CollectionUtils.isEmpty(waterMap.get(dto.getMonitorDeviceCode()))) {
                    List<WaterLevelData> waterLevelData = waterMap.get(dto.getMonitorDeviceCode());
                    // Maximum of non-null readings; 2.1, 2.4 and null give 2.4.
                    Double max = waterLevelData.stream().filter(f -> f.getValue() != null)
                            .map(WaterLevelData::getValue).max(Double::compareTo).orElse(null);
                    if (max != null) {
                        defenseDTO.setMaxWaterLevel(DoubleUtils.fixNumber(max, 2));
                    }
                }
            } else if ("雨量".equals(dto.getMonitorType())) {
                if (rainMap != null && rainMap.containsKey(dto.getMonitorDeviceCode()) && !CollectionUtils.isEmpty(rainMap.get(dto.getMonitorDeviceCode()))) {
                    List<com.valdanix.xihu.basicinfo.dto.rpc.RainFallData> rainFallData = rainMap.get(dto.getMonitorDeviceCode());
                    Double sumRain = rainFallData.stream().filter(f -> f.getValue() != null).mapToDouble(com.valdanix.xihu.basicinfo.dto.rpc.RainFallData::getValue).sum();
                    // The rainfall sum is stored in the accumulativeFlux field.
                    defenseDTO.setAccumulativeFlux(DoubleUtils.fixNumber(sumRain, 2));
                }
            } else if ("流量".equals(dto.getMonitorType())) {
                if (fluxMap != null && fluxMap.containsKey(dto.getMonitorDeviceCode()) && !CollectionUtils.isEmpty(fluxMap.get(dto.getMonitorDeviceCode()))) {
                    List<com.valdanix.xihu.basicinfo.dto.rpc.FluxData> fluxData = fluxMap.get(dto.getMonitorDeviceCode());
                    // Average over non-null report flows: 10, 20 and null give 15.0, and no values
                    // give 0.
                    double averageFlux = fluxData.stream().filter(f -> f.getReportTimeFlux() != null).mapToDouble(com.valdanix.xihu.basicinfo.dto.rpc.FluxData::getReportTimeFlux).average().orElse(0);
                    defenseDTO.setAverageFlux(DoubleUtils.fixNumber(averageFlux, 2));
                }
                //设置其他对应类型的监测特别值
                if (warningDTOMap != null && warningDTOMap.containsKey(dto.getId()) && warningDTOMap.get(dto.getId()) != null &&
                        !CollectionUtils.isEmpty(warningDTOMap.get(dto.getId()).getParams())) {
                    List<DataWarningParamDTO> params = warningDTOMap.get(dto.getId()).getParams();
                    for (DataWarningParamDTO p : params) {
                        //赋值流量其他的
                        if (monitorType.equals("流量")) {
                            //河道流量预警等级
                            if (p.getParamCode().equals(HydWarningParamCodeEnum.FD_WARNING.getCode())) {
                                defenseDTO.setFluxMin(p.getLowerValue());
                            }
                            //河道理想流量
                            if (p.getParamCode().equals(HydWarningParamCodeEnum.FD_IDEAL.getCode())) {
                                defenseDTO.setFluxIdeal(p.getLowerValue());
                            }
                        }
                    }
                }
            }
        }
        return retList;
    }

    /**
     * 实时雨量幅度排名
     *
     * @return
     */
    @Override
    public List<HydrologySationRainOrderDTO> listMagnitudeRainReal() {
        // Ranks online rainfall stations by their current real value into four fixed bands and
        // always returns all four in order. The bands are inclusive: 0.1–4.9, 5–14.9, 15–29.9 and
        // 30–69.9. A value outside every band, such as 0.05, 4.95 or 75, is counted nowhere.
        // Counts are strings, so values 3.2, 12.0 and 12.5 give "1", "2", "0", "0". With no online
        // station the list is empty.
        List<HydrologySationRainOrderDTO> retList = new ArrayList<>();
        List<HydrologyStation> hydrologyStations = hydrologyStationMapper.selectList(new LambdaQueryWrapper<HydrologyStation>()
                .eq(HydrologyStation::getMonitorType, "雨量")
                .eq(HydrologyStation::getIsOnline, 1));
        if (CollectionUtils.isEmpty(hydrologyStations)) {
            return retList;
        }
        //0.1-4.9
        List<HydrologyStation> count1 = hydrologyStations.stream().filter(f -> f.getRealValue() != null && f.getRealValue() >= 0.1 && f.getRealValue() <= 4.9).collect(Collectors.toList());
        // Each band DTO is added before it is filled; an empty band carries count "0" and no
        // rainList.
        HydrologySationRainOrderDTO dto1 = new HydrologySationRainOrderDTO();
        retList.add(dto1);
        dto1.setSection("0.1 - 4.9");
        dto1.setLevel(1);
        if (!CollectionUtils.isEmpty(count1)) {
            dto1.setCount(String.valueOf(count1.size()));
            List<RainFallMagnitudeDTO> rainList = new ArrayList<>();
            for (HydrologyStation hydrologyStation : count1){
                RainFallMagnitudeDTO rainFallMagnitudeDTO = new RainFallMagnitudeDTO();
                rainFallMagnitudeDTO.setSiteName(hydrologyStation.getName());
                rainFallMagnitudeDTO.setAccumulateValue(DoubleUtils.fixNumber(hydrologyStation.getRealValue(),2));
                rainFallMagnitudeDTO.setMonitorCode(hydrologyStation.getMonitorDeviceCode());
                rainList.add(rainFallMagnitudeDTO);
            }
            dto1.setRainList(rainList);
        } else {
            dto1.setCount("0");
        }
        //5-14.9
        List<HydrologyStation> count2 = hydrologyStations.stream().filter(f -> f.getRealValue() != null && f.getRealValue() >= 5 && f.getRealValue() <= 14.9).collect(Collectors.toList());
        HydrologySationRainOrderDTO dto2 = new HydrologySationRainOrderDTO();
        retList.add(dto2);
        dto2.setSection("5.0 - 14.9");
        dto2.setLevel(2);
        if (!CollectionUtils.isEmpty(count2)) {
            dto2.setCount(String.valueOf(count2.size()));
            List<RainFallMagnitudeDTO> rainList = new ArrayList<>();
            for (HydrologyStation hydrologyStation : count2){
                RainFallMagnitudeDTO rainFallMagnitudeDTO = new RainFallMagnitudeDTO();
                rainFallMagnitudeDTO.setSiteName(hydrologyStation.getName());
                rainFallMagnitudeDTO.setAccumulateValue(DoubleUtils.fixNumber(hydrologyStation.getRealValue(),2));
                rainFallMagnitudeDTO.setMonitorCode(hydrologyStation.getMonitorDeviceCode());
                rainList.add(rainFallMagnitudeDTO);
            }
            dto2.setRainList(rainList);
        } else {
            dto2.setCount("0");
        }
        //15-29.9
        List<HydrologyStation> count3 = hydrologyStations.stream().filter(f -> f.getRealValue() != null && f.getRealValue() >= 15 && f.getRealValue() <= 29.9).collect(Collectors.toList());
        HydrologySationRainOrderDTO dto3 = new HydrologySationRainOrderDTO();
        retList.add(dto3);
        dto3.setSection("15.0 - 29.9");
        dto3.setLevel(3);
        if (!CollectionUtils.isEmpty(count3)) {
            dto3.setCount(String.valueOf(count3.size()));
            List<RainFallMagnitudeDTO> rainList = new ArrayList<>();
            for (HydrologyStation hydrologyStation : count3){
                RainFallMagnitudeDTO rainFallMagnitudeDTO = new RainFallMagnitudeDTO();
                rainFallMagnitudeDTO.setSiteName(hydrologyStation.getName());
                rainFallMagnitudeDTO.setAccumulateValue(DoubleUtils.fixNumber(hydrologyStation.getRealValue(),2));
                rainFallMagnitudeDTO.setMonitorCode(hydrologyStation.getMonitorDeviceCode());
                rainList.add(rainFallMagnitudeDTO);
            }
            dto3.setRainList(rainList);
        } else {
            dto3.setCount("0");
        }
        //30-69.9
        List<HydrologyStation> count4 = hydrologyStations.stream().filter(f -> f.getRealValue() != null && f.getRealValue() >= 30 && f.getRealValue() <= 69.9).collect(Collectors.toList());
        HydrologySationRainOrderDTO dto4 = new HydrologySationRainOrderDTO();
        retList.add(dto4);
        dto4.setSection("30.0 - 69.9");
        dto4.setLevel(4);
        if (!CollectionUtils.isEmpty(count4)) {
            dto4.setCount(String.valueOf(count4.size()));
            List<RainFallMagnitudeDTO> rainList = new ArrayList<>();
            for (HydrologyStation hydrologyStation : count4){
                RainFallMagnitudeDTO rainFallMagnitudeDTO = new RainFallMagnitudeDTO();
                rainFallMagnitudeDTO.setSiteName(hydrologyStation.getName());
                rainFallMagnitudeDTO.setAccumulateValue(DoubleUtils.fixNumber(hydrologyStation.getRealValue(),2));
                rainFallMagnitudeDTO.setMonitorCode(hydrologyStation.getMonitorDeviceCode());
                rainList.add(rainFallMagnitudeDTO);
            }
            dto4.setRainList(rainList);
        } else {
            dto4.setCount("0");
        }
        return retList;
    }

    /**
     * 获取分区实时的雨量统计情况
     *
     * @return
     */
    @Override
    public List<HydrologyStationRainDivisionDTO> listDivisionRainReal() {
        // For each division of element type 1, averages the current readings of online rainfall
        // stations in it and names the station with the highest reading. A final 全区 row does the
        // same across all stations with any division id. Averages use only non-null readings, so
        // 2.0, 4.0 and null give 3.0. A division without stations has only its id and name set.
        List<HydrologyStation> hydrologyStations = hydrologyStationMapper.selectList(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "雨量")
                .eq(HydrologyStation::getIsOnline, 1));
        Map<Long, List<HydrologyStation>> hydrologyMap = null;
        if (!CollectionUtils.isEmpty(hydrologyStations)) {
            hydrologyMap = hydrologyStations.stream().filter(f -> f.getDivisionId() != null)
                    .collect(Collectors.groupingBy(HydrologyStation::getDivisionId));
        }
        List<Division> divisions = divisionMapper.selectList(new LambdaQueryWrapper<Division>()
                .select(Division::getObjectid, Division::getName, Division::getOfficeLocation, Division::getOfficeLatitude, Division::getOfficeLongitude,
                        Division::getOfficePic, Division::getPrincipal, Division::getDepartment, Division::getTelephone, Division::getPopulation, Division::getMeasureArea,
                        Division::getBelongTo, Division::getContact, Division::getContactPhone, Division::getElementType, Division::getCreateTime, Division::getUpdateTime,
                        Division::getColor, Division::getShape, Division::getAreaId, Division::getOrderField)
                .eq(Division::getElementType, 1));

        List<HydrologyStationRainDivisionDTO> retList = new ArrayList<>();
        for (Division d : divisions) {
            HydrologyStationRainDivisionDTO dto = new HydrologyStationRainDivisionDTO();
            retList.add(dto);
            dto.setDivisionId(d.getObjectid());
            dto.setDivisionName(d.getName());
            if (hydrologyMap != null && hydrologyMap.get(d.getObjectid()) != null) {
                List<HydrologyStation> hydrologyStationList = hydrologyMap.get(d.getObjectid());
                if (!CollectionUtils.isEmpty(hydrologyStationList)) {
                    double average = hydrologyStationList.stream().filter(f -> f.getRealValue() != null).mapToDouble(HydrologyStation::getRealValue).average().orElse(0.0);
                    dto.setAverageNum(DoubleUtils.fixNumber(average, 2));
                    // Sorted in descending order so the first element is the highest reading; ties
                    // keep stream order.
                    List<HydrologyStation> sortList = hydrologyStationList.stream().filter(f -> f.getRealValue() != null).sorted((e1, e2) -> e2.getRealValue().compareTo(e1.getRealValue())).collect(Collectors.toList());
                    if (!CollectionUtils.isEmpty(sortList)) {
                        HydrologyStation hydrologyStation = sortList.get(0);
                        dto.setMaxNum(DoubleUtils.fixNumber(hydrologyStation.getRealValue(), 2));
                        dto.setStationId(hydrologyStation.getId());
                        dto.setStationName(hydrologyStation.getName());
                    }
                }
            }
        }
        // The whole-district row is always appended last and has no division id.
        HydrologyStationRainDivisionDTO dto = new HydrologyStationRainDivisionDTO();
        retList.add(dto);
        dto.setDivisionName("全区");
        if (!CollectionUtils.isEmpty(hydrologyStations)) {
            List<HydrologyStation> hydrologyStationList = hydrologyStations.stream().filter(f -> f.getDivisionId() != null).collect(Collectors.toList());
            double average = hydrologyStationList.stream().filter(f -> f.getRealValue() != null).mapToDouble(HydrologyStation::getRealValue).average().orElse(0.0);
            dto.setAverageNum(DoubleUtils.fixNumber(average, 2));
            List<HydrologyStation> sortList = hydrologyStationList.stream().filter(f -> f.getRealValue() != null).sorted((e1, e2) -> e2.getRealValue().compareTo(e1.getRealValue())).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(sortList)) {
                HydrologyStation hydrologyStation = sortList.get(0);
                dto.setMaxNum(DoubleUtils.fixNumber(hydrologyStation.getRealValue(), 2));
                dto.setStationId(hydrologyStation.getId());
                dto.setStationName(hydrologyStation.getName());
            }
        }
        return retList;
    }

    /**
     * 指定时间段的雨量幅度排名
     *
     * @param startTime
     * @param endTime
     * @return
     */
    @Override
    public List<HydrologySationRainOrderDTO> listMagnitudeRain(LocalDateTime startTime, LocalDateTime endTime) {
        // Bands sites like listMagnitudeRainReal, but on each site's summed rainfall over
        // [startTime, endTime] from the data store. Sites are identified by the history's site
        // code and name, not by station rows, and offline stations are included. With no history
        // the list is empty. Both times must be non-null for the formatting.
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        String sTime = dateTimeFormatter.format(startTime);
        String eTime = dateTimeFormatter.format(endTime);
        List<HydrologySationRainOrderDTO> retList = new ArrayList<>();
        Result<List<com.valdanix.xihu.basicinfo.dto.rpc.RainFallData>> listResult = dataStoreApi.hisViewByDefenseTimeRain(sTime, eTime);
        if (listResult != null && !CollectionUtils.isEmpty(listResult.getData())) {
            List<com.valdanix.xihu.basicinfo.dto.rpc.RainFallData> data = listResult.getData();
            List<RainFallMagnitudeDTO> rainFallList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(data)) {
                // For example, a site with readings 1.0, 2.5 and null sums to 3.5 and lands in the
                // first band.
                Map<String, List<com.valdanix.xihu.basicinfo.dto.rpc.RainFallData>> rainfallMap = data.stream().filter(f -> f.getSiteCode() != null)
                        .collect(Collectors.groupingBy(com.valdanix.xihu.basicinfo.dto.rpc.RainFallData::getSiteCode));
                for (Map.Entry<String, List<com.valdanix.xihu.basicinfo.dto.rpc.RainFallData>> r : rainfallMap.entrySet()) {
                    RainFallMagnitudeDTO rainFallMagnitudeDTO = new RainFallMagnitudeDTO();
                    if (!CollectionUtils.isEmpty(r.getValue())) {
                        rainFallMagnitudeDTO.setMonitorCode(r.getValue().get(0).getSiteCode());
                        rainFallMagnitudeDTO.setSiteName(r.getValue().get(0).getSiteName());
                        double sum = r.getValue().stream().filter(f -> f.getValue() != null).mapToDouble(com.valdanix.xihu.basicinfo.dto.rpc.RainFallData::getValue).sum();
                        rainFallMagnitudeDTO.setAccumulateValue(DoubleUtils.fixNumber(sum, 2));
                    } else {
                        rainFallMagnitudeDTO.setAccumulateValue(0.0);
                    }
                    rainFallList.add(rainFallMagnitudeDTO);
                }
            }
            if (CollectionUtils.isEmpty(rainFallList)) {
                return retList;
            }
            //0.1-4.9
            List<RainFallMagnitudeDTO> count1 = rainFallList.stream().filter(f -> f.getAccumulateValue() != null && f.getAccumulateValue() >= 0.1 && f.getAccumulateValue() <= 4.9).collect(Collectors.toList());
            HydrologySationRainOrderDTO dto1 = new HydrologySationRainOrderDTO();
            retList.add(dto1);
            dto1.setSection("0.1 - 4.9");
            dto1.setLevel(1);
            if (!CollectionUtils.isEmpty(count1)) {
                dto1.setCount(String.valueOf(count1.size()));
                dto1.setRainList(count1);
            } else {
                dto1.setCount("0");
            }
            //5-14.9
            List<RainFallMagnitudeDTO> count2 = rainFallList.stream().filter(f -> f.getAccumulateValue() != null && f.getAccumulateValue() >= 5 && f.getAccumulateValue() <= 14.9).collect(Collectors.toList());
            HydrologySationRainOrderDTO dto2 = new HydrologySationRainOrderDTO();
            retList.add(dto2);
            dto2.setSection("4.9 - 15.0");
            dto2.setLevel(1);
            if (!CollectionUtils.isEmpty(count2)) {
                dto2.setCount(String.valueOf(count2.size()));
                dto2.setRainList(count2);
            } else {
                dto2.setCount("0");
            }
            //15-29.9
            List<RainFallMagnitudeDTO> count3 = rainFallList.stream().filter(f -> f.getAccumulateValue() != null && f.getAccumulateValue() >= 15 && f.getAccumulateValue() <= 29.9).collect(Collectors.toList());
            HydrologySationRainOrderDTO dto3 = new HydrologySationRainOrderDTO();
            retList.add(dto3);
            dto3.setSection("15.0 - 29.9");
            dto3.setLevel(3);
            if (!CollectionUtils.isEmpty(count3)) {
                dto3.setCount(String.valueOf(count3.size()));
                dto3.setRainList(count3);
            } else {
                dto3.setCount("0");
            }
            //30-69.9
            List<RainFallMagnitudeDTO> count4 = rainFallList.stream().filter(f -> f.getAccumulateValue() != null && f.getAccumulateValue() >= 30 && f.getAccumulateValue() <= 69.9).collect(Collectors.toList());
            HydrologySationRainOrderDTO dto4 = new HydrologySationRainOrderDTO();
            retList.add(dto4);
            dto4.setSection("30.0 - 69.9");
            dto4.setLevel(4);
            if (!CollectionUtils.isEmpty(count4)) {
                dto4.setCount(String.valueOf(count4.size()));
                dto4.setRainList(count4);
            } else {
                dto4.setCount("0");
            }
            return retList;
        }

        return retList;
    }

    /**
     * 指定时间段内获取分区的雨量统计情况
     *
     * @param startTime
     * @param endTime
     * @return
     */
    @Override
    public List<HydrologyStationRainDivisionDTO> listDivisionRain(LocalDateTime startTime, LocalDateTime endTime) {
        // Builds per-division statistics over a time range. History is summed per site and matched
        // to rainfall stations by device code; sites without a station are dropped. The sums are
        // grouped by each station's division, then averaged and their maximum found as in
        // listDivisionRainReal. A 全区 row covers all matched sites with a division.
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        String sTime = dateTimeFormatter.format(startTime);
        String eTime = dateTimeFormatter.format(endTime);
        Result<List<com.valdanix.xihu.basicinfo.dto.rpc.RainFallData>> listResult = dataStoreApi.hisViewByDefenseTimeRain(sTime, eTime);
        List<RainFallAndDivisionDTO> rainFallList = new ArrayList<>();
        if (listResult != null && !CollectionUtils.isEmpty(listResult.getData())) {
            List<com.valdanix.xihu.basicinfo.dto.rpc.RainFallData> data = listResult.getData();
            Map<String, List<com.valdanix.xihu.basicinfo.dto.rpc.RainFallData>> rainfallMap = data.stream().filter(f -> f.getSiteCode() != null)
                    .collect(Collectors.groupingBy(com.valdanix.xihu.basicinfo.dto.rpc.RainFallData::getSiteCode));
            List<HydrologyStation> hydrologyStations = hydrologyStationMapper.selectList(new LambdaQueryWrapper<HydrologyStation>()
                    .eq(HydrologyStation::getMonitorType, "雨量"));
            Map<String, HydrologyStation> hydrologyStationMap = null;
            if (!CollectionUtils.isEmpty(hydrologyStations)) {
                // Stations sharing a device code keep the first, so history is assigned to one
                // station only.
                hydrologyStationMap = hydrologyStations.stream().filter(f -> f.getMonitorDeviceCode() != null).collect(Collectors.toMap(HydrologyStation::getMonitorDeviceCode, t -> t, (t1, t2) -> t1));
            }
            if (rainfallMap != null && hydrologyStationMap != null) {
                for (Map.Entry<String, List<com.valdanix.xihu.basicinfo.dto.rpc.RainFallData>> r : rainfallMap.entrySet()) {
                    String monitorCode = r.getKey();
                    if (hydrologyStationMap.get(monitorCode) != null) {
                        HydrologyStation hydrologyStation = hydrologyStationMap.get(monitorCode);
                        RainFallAndDivisionDTO rainFallAndDivisionDTO = new RainFallAndDivisionDTO();
                        rainFallAndDivisionDTO.setDivisionId(hydrologyStation.getDivisionId());
                        rainFallAndDivisionDTO.setMonitorCode(hydrologyStation.getMonitorDeviceCode());
                        rainFallAndDivisionDTO.setSiteId(hydrologyStation.getId());
                        rainFallAndDivisionDTO.setSiteName(hydrologyStation.getName());
                        if (!CollectionUtils.isEmpty(r.getValue())) {
                            double sum = r.getValue().stream().filter(f -> f.getValue() != null).mapToDouble(com.valdanix.xihu.basicinfo.dto.rpc.RainFallData::getValue).sum();
                            rainFallAndDivisionDTO.setAccumulateValue(DoubleUtils.fixNumber(sum, 2));
                        } else {
                            rainFallAndDivisionDTO.setAccumulateValue(0.0);
                        }
                        rainFallList.add(rainFallAndDivisionDTO);
                    }
                }
            }
        }
        // Matched sites without a division id are left out of every division and out of the 全区
        // row.
        Map<Long, List<RainFallAndDivisionDTO>> rainFallDivisionMap = null;
        if (!CollectionUtils.isEmpty(rainFallList)) {
            rainFallDivisionMap = rainFallList.stream().filter(f -> f.getDivisionId() != null)
                    .collect(Collectors.groupingBy(RainFallAndDivisionDTO::getDivisionId));
        }
        List<Division> divisions = divisionMapper.selectList(new LambdaQueryWrapper<Division>()
                .select(Division::getObjectid, Division::getName, Division::getOfficeLocation, Division::getOfficeLatitude, Division::getOfficeLongitude,
                        Division::getOfficePic, Division::getPrincipal, Division::getDepartment, Division::getTelephone, Division::getPopulation, Division::getMeasureArea,
                        Division::getBelongTo, Division::getContact, Division::getContactPhone, Division::getElementType, Division::getCreateTime, Division::getUpdateTime,
                        Division::getColor, Division::getShape, Division::getAreaId, Division::getOrderField)
                .eq(Division::getElementType, 1));

        List<HydrologyStationRainDivisionDTO> retList = new ArrayList<>();
        for (Division d : divisions) {
            HydrologyStationRainDivisionDTO dto = new HydrologyStationRainDivisionDTO();
            retList.add(dto);
            dto.setDivisionId(d.getObjectid());
            dto.setDivisionName(d.getName());
            if (rainFallDivisionMap != null && rainFallDivisionMap.get(d.getObjectid()) != null) {
                List<RainFallAndDivisionDTO> rainFallAndDivisionDTOS = rainFallDivisionMap.get(d.getObjectid());
                if (!CollectionUtils.isEmpty(rainFallAndDivisionDTOS)) {
                    double average = rainFallAndDivisionDTOS.stream().filter(f -> f.getAccumulateValue() != null).mapToDouble(RainFallAndDivisionDTO::getAccumulateValue).average().orElse(0.0);
                    dto.setAverageNum(DoubleUtils.fixNumber(average, 2));
                    List<RainFallAndDivisionDTO> sortList = rainFallAndDivisionDTOS.stream().filter(f -> f.getAccumulateValue() != null).sorted((e1, e2) -> e2.getAccumulateValue().compareTo(e1.getAccumulateValue())).collect(Collectors.toList());
                    if (!CollectionUtils.isEmpty(sortList)) {
                        RainFallAndDivisionDTO rainFallAndDivisionDTO = sortList.get(0);
                        dto.setMaxNum(DoubleUtils.fixNumber(rainFallAndDivisionDTO.getAccumulateValue(), 2));
                        dto.setStationId(rainFallAndDivisionDTO.getSiteId());
                        dto.setStationName(rainFallAndDivisionDTO.getSiteName());
                    }
                }
            }
        }
        HydrologyStationRainDivisionDTO dto = new HydrologyStationRainDivisionDTO();
        retList.add(dto);
        dto.setDivisionName("全区");
        if (!CollectionUtils.isEmpty(rainFallList)) {
            List<RainFallAndDivisionDTO> rainFallAndDivisionDTOList = rainFallList.stream().filter(f -> f.getDivisionId() != null).collect(Collectors.toList());
            double average = rainFallAndDivisionDTOList.stream().filter(f -> f.getAccumulateValue() != null).mapToDouble(RainFallAndDivisionDTO::getAccumulateValue).average().orElse(0.0);
            dto.setAverageNum(DoubleUtils.fixNumber(average, 2));
            List<RainFallAndDivisionDTO> sortList = rainFallAndDivisionDTOList.stream().filter(f -> f.getAccumulateValue() != null).sorted((e1, e2) -> e2.getAccumulateValue().compareTo(e1.getAccumulateValue())).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(sortList)) {
                RainFallAndDivisionDTO rainFallAndDivisionDTO = sortList.get(0);
                dto.setMaxNum(DoubleUtils.fixNumber(rainFallAndDivisionDTO.getAccumulateValue(), 2));
                dto.setStationId(rainFallAndDivisionDTO.getSiteId());
                dto.setStationName(rainFallAndDivisionDTO.getSiteName());
            }
        }


        return retList;
    }

    /**
     * 实时统计预警信息
     * @return
     */
    @Override
    public List<SiteWarnStatisticDTO> statisticWarnNumList() {
        // Returns four counts in fixed order: rainfall, water level, flow, water quality; each
        // counts online stations in warning. Rainfall, water level and water quality need
        // warnState exactly 1. Flow counts any warnState other than 0, and in SQL a NULL state
        // matches neither condition.
        List<SiteWarnStatisticDTO> siteWarnStatisticDTOS= new ArrayList<>();
        //雨量
        SiteWarnStatisticDTO siteWarnStatisticRainDTO = new SiteWarnStatisticDTO();

        int countRain = hydrologyStationMapper.selectCount(new LambdaQueryWrapper<HydrologyStation>()
                .eq(HydrologyStation::getIsOnline,1)
                .eq(HydrologyStation::getWarnState,1)
                .eq(HydrologyStation::getMonitorType,"雨量")
        );
        siteWarnStatisticRainDTO.setWarningNum(countRain);
        siteWarnStatisticRainDTO.setMonitorType("雨量");
        siteWarnStatisticDTOS.add(siteWarnStatisticRainDTO);

        //水位
        SiteWarnStatisticDTO siteWarnStatisticWaterDTO = new SiteWarnStatisticDTO();
        int countWater = hydrologyStationMapper.selectCount(new LambdaQueryWrapper<HydrologyStation>()
                .eq(HydrologyStation::getIsOnline,1)
                .eq(HydrologyStation::getWarnState,1)
                .eq(HydrologyStation::getMonitorType,"水位")
        );
        siteWarnStatisticWaterDTO.setWarningNum(countWater);
        siteWarnStatisticWaterDTO.setMonitorType("水位");
        siteWarnStatisticDTOS.add(siteWarnStatisticWaterDTO);

        //流量
        SiteWarnStatisticDTO siteWarnStatisticFluxDTO = new SiteWarnStatisticDTO();
        int countFlux = hydrologyStationMapper.selectCount(new LambdaQueryWrapper<HydrologyStation>()
                .eq(HydrologyStation::getIsOnline,1)
                .ne(HydrologyStation::getWarnState,0)
                .eq(HydrologyStation::getMonitorType,"流量")
        );
        siteWarnStatisticFluxDTO.setWarningNum(countFlux);
        siteWarnStatisticFluxDTO.setMonitorType("流量");
        siteWarnStatisticDTOS.add(siteWarnStatisticFluxDTO);


        //水质
        SiteWarnStatisticDTO siteWarnStatisticDTO = new SiteWarnStatisticDTO();
        int count = waterQualityStationMapper.selectCount(new LambdaQueryWrapper<WaterQualityStation>()
                .eq(WaterQualityStation::getIsOnline,1)
                .eq(WaterQualityStation::getWarnState,1));
        siteWarnStatisticDTO.setWarningNum(count);
        siteWarnStatisticDTO.setMonitorType("水质");
        siteWarnStatisticDTOS.add(siteWarnStatisticDTO);
        return siteWarnStatisticDTOS;

    }

    /**
     * 按监测类型实时统计预警信息
     * @param monitorType
     * @return
     */
    @Override
    public SiteWarnStatisticDTO statisticWarnNum(String monitorType) {
        // Single-type version of statisticWarnNumList with the same criteria. An unrecognised type
        // returns a DTO with neither count nor type set, and monitorType must be non-null.
        SiteWarnStatisticDTO statisticDTO = new SiteWarnStatisticDTO();
        if(monitorType.equals("雨量")){
            //雨量
            int countRain = hydrologyStationMapper.selectCount(new LambdaQueryWrapper<HydrologyStation>()
                    .eq(HydrologyStation::getIsOnline,1)
                    .eq(HydrologyStation::getWarnState,1)
                    .eq(HydrologyStation::getMonitorType,"雨量")
            );
            statisticDTO.setWarningNum(countRain);
            statisticDTO.setMonitorType("雨量");
        }else if(monitorType.equals("水位")){
            //水位
            int countWater = hydrologyStationMapper.selectCount(new LambdaQueryWrapper<HydrologyStation>()
                    .eq(HydrologyStation::getIsOnline,1)
                    .eq(HydrologyStation::getWarnState,1)
                    .eq(HydrologyStation::getMonitorType,"水位")
            );
            statisticDTO.setWarningNum(countWater);
            statisticDTO.setMonitorType("水位");
        }else if(monitorType.equals("流量")){
            //流量
            int countFlux = hydrologyStationMapper.selectCount(new LambdaQueryWrapper<HydrologyStation>()
                    .eq(HydrologyStation::getIsOnline,1)
                    .ne(HydrologyStation::getWarnState,0)
                    .eq(HydrologyStation::getMonitorType,"流量")
            );
            statisticDTO.setWarningNum(countFlux);
            statisticDTO.setMonitorType("流量");

        }else if(monitorType.equals("水质")){
            //水质
            int count = waterQualityStationMapper.selectCount(new LambdaQueryWrapper<WaterQualityStation>()
                    .eq(WaterQualityStation::getIsOnline,1)
                    .eq(WaterQualityStation::getWarnState,1));
            statisticDTO.setWarningNum(count);
            statisticDTO.setMonitorType("水质");
        }
        return statisticDTO;
    }

    @Override
    @Transactional
    public boolean importData(MultipartFile file) {
        // Imports stations from an Excel sheet. Every row is checked before anything is written,
        // so one bad row aborts the whole import. Rows are keyed by code, so a later row with the
        // same code replaces an earlier one. A row whose code matches a live station takes that
        // station's id and updates it; the others are inserted. Check errors keep their message,
        // any other failure becomes excel解析异常, and true is returned when nothing throws.
        Boolean b = true;
        try {
            InputStream inputStream = file.getInputStream();
            List<HydrologyStationImportVo> vos = ExcelUtil.getInputList(inputStream, HydrologyStationImportVo.class, 1, 1);
            //数据处理
            if (!CollUtil.isEmpty(vos)) {
                //查询数据库中已有的站点
                List<HydrologyStation> streetLamps = this.baseMapper.selectList(new LambdaQueryWrapper<HydrologyStation>()
                        .eq(HydrologyStation::getIsDeleted, 0)
                );
                // Live stations keyed by code; duplicate codes in the table keep the first.
                Map<String, HydrologyStation> bsMap = streetLamps.stream().collect(Collectors.toMap(HydrologyStation::getCode, v -> v, (v1, v2) -> v1));
                Map<String, HydrologyStation> importBs = new HashMap<String, HydrologyStation>();
                for (HydrologyStationImportVo t : vos
                ) {
                    // Code, name and device code are required on every row.
                    if (StrUtil.isEmpty(t.getCode())) {
                        throw new UnifiedException("站点编号不能为空");
                    }
                    if (StrUtil.isEmpty(t.getName())) {
                        throw new UnifiedException("站点名称不能为空");
                    }
                    if (StrUtil.isEmpty(t.getMonitorDeviceCode())) {
                        throw new UnifiedException("设备编号不能为空");
                    }

                    // Longitude must lie between 0 and 180 and latitude between 0 and 90, both
                    // inclusive; each may be left empty.
                    if(t.getMonitorLongitude()!=null){
                        if(t.getMonitorLongitude() < 0|| t.getMonitorLongitude() > 180){
                            throw new UnifiedException("经度范围在0-180");
                        }
                        // Decimal places are counted from the number's text: 120.1234567 gives 11
                        // − 3 − 1 = 7 and is rejected, while 120.123456 gives 6 and passes.
                        int len = (t.getMonitorLongitude() + "").length() - (t.getMonitorLongitude() + "").indexOf(".") - 1;
                        if(len >6){
                            throw new UnifiedException("经度小数位不能超过6位");
                        }
                    }
                    if(t.getMonitorLatitude()!=null){
                        if(t.getMonitorLatitude() < 0|| t.getMonitorLatitude() > 90){
                            throw new UnifiedException("纬度范围在0-90");
                        }
                        int len = (t.getMonitorLatitude() + "").length() - (t.getMonitorLatitude() + "").indexOf(".") - 1;
                        if(len >6){
                            throw new UnifiedException("纬度小数位不能超过6位");
                        }
                    }
                    HydrologyStation dto = new HydrologyStation();
                    BeanUtils.copyProperties(t, dto);
                    // Coordinates are stored as text, as on every other write path.
                    dto.setMonitorLongitude(t.getMonitorLongitude() != null ? t.getMonitorLongitude().toString() : null);
                    dto.setMonitorLatitude(t.getMonitorLatitude() != null ? t.getMonitorLatitude().toString() : null);
                    //取得数据库里面对应的数据id
                    if (bsMap.containsKey(t.getCode())) {
                        dto.setId(bsMap.get(t.getCode()).getId());
                    }
                    // Keyed by code, so the last row with a given code wins.
                    importBs.put(dto.getCode(), dto);
                }
                // saveOrUpdateBatch inserts entries without an id and updates those with one. It
                // runs only after every row has passed, inside the transaction.
                saveOrUpdateBatch(importBs.values());
            }
        } catch (UnifiedException e) {
            // The check message is passed on unchanged so the caller sees which rule failed.
            throw new UnifiedException(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            throw new UnifiedException("excel解析异常");
        }
        return b;
    }

    /**
     * Turns a value written as date, T, time into "yyyy-MM-dd HH:mm:ss" by replacing T with a
     * space and formatting it again with the same pattern. The round trip also rejects anything
     * that does not match the pattern. On failure, including null input, the stack trace is
     * printed and an empty string is returned, which makes the callers' LocalDateTime.parse throw.
     */
    private static String convertDate(String strDate) {
        String fmt = "yyyy-MM-dd HH:mm:ss";
        String str = "";
        try {
            strDate = strDate.replace("T", " ");
            DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern(fmt);
            return dateTimeFormatter.format(dateTimeFormatter.parse(strDate));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return str;
    }

}
