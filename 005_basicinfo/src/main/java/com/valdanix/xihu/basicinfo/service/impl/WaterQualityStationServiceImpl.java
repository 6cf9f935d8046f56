/*
 * Manages water-quality monitoring stations: database CRUD, GIS point and scope-polygon edits,
 * dashboard statistics, factor trend charts, and Excel import. Writes go to the station table
 * through MyBatis-Plus. Pictures are linked under a fixed per-station path, and each station is
 * registered as a generic entity. Geometry changes are sent to GIS layers through GeoHelper. Read
 * methods enrich the stored rows with dictionary names, river control levels, active warnings and
 * grades from the factor-standard service. A station's combined grade is always the highest grade
 * among its graded factors.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.api.DataStoreApi;
import com.valdanix.xihu.basicinfo.api.FactorStandardApi;
import com.valdanix.xihu.basicinfo.common.enums.FactorEnum;
import com.valdanix.xihu.index.api.enums.StandardEnum;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.DoubleUtils;
import com.valdanix.xihu.basicinfo.common.util.file.ExcelUtil;
import com.valdanix.xihu.basicinfo.dao.entity.Dictionary;
import com.valdanix.xihu.basicinfo.dao.entity.EntityMonItmGrp;
import com.valdanix.xihu.basicinfo.dao.entity.River;
import com.valdanix.xihu.basicinfo.dao.entity.WaterQualityData;
import com.valdanix.xihu.basicinfo.dao.entity.WaterQualityStation;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.WaterQualityDataMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.WaterQualityStationMapper;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.WaterQualityStationDTO;
import com.valdanix.xihu.basicinfo.dto.request.AutoMonitorStationRequestAll;
import com.valdanix.xihu.basicinfo.dto.request.AutoMonitorStationRequestAllDTO;
import com.valdanix.xihu.basicinfo.dto.request.AutoMonitorStationRequestDTO;
import com.valdanix.xihu.basicinfo.dto.request.BindStationReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.WaterQualityStationRequestDTO;
import com.valdanix.xihu.basicinfo.dto.request.WaterQualityStationSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.AutoMonitorDiagramDTO;
import com.valdanix.xihu.basicinfo.dto.response.AutoMonitorStationFactorValueCotentDTO;
import com.valdanix.xihu.basicinfo.dto.response.AutoMonitorStationFactorValueDTO;
import com.valdanix.xihu.basicinfo.dto.response.AutoMonitorStationInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.DictionaryDTO;
import com.valdanix.xihu.basicinfo.dto.response.MonitorStationInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.StatisticOnlineDevicesDTO;
import com.valdanix.xihu.basicinfo.dto.response.WaterQualityStationByDefenseDTO;
import com.valdanix.xihu.basicinfo.dto.response.WaterQualityStationDetail;
import com.valdanix.xihu.basicinfo.dto.response.entity.EntityInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.waterQualtiy.WaterQualityDataRealDTO;
import com.valdanix.xihu.basicinfo.dto.response.waterQualtiy.WaterQualityMonitorAreaDTO;
import com.valdanix.xihu.basicinfo.dto.response.waterQualtiy.WaterQualityMonitorAreaItemDTO;
import com.valdanix.xihu.basicinfo.dto.vo.WaterQualityStationImportVo;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.enums.DictionaryTypeEnum;
import com.valdanix.xihu.basicinfo.enums.EntityTypeCodeEnum;
import com.valdanix.xihu.basicinfo.helper.EntityInfoHelper;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.rpc.RiverApiImpl;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoPolygonFeatureData;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoPolygonLayerQueryResult;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.PolygonSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.DictionaryService;
import com.valdanix.xihu.basicinfo.service.EntityInfoService;
import com.valdanix.xihu.basicinfo.service.EntityMonItmGrpService;
import com.valdanix.xihu.basicinfo.service.MonitorStaAreaService;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.RiverService;
import com.valdanix.xihu.basicinfo.service.StaAreaRelService;
import com.valdanix.xihu.basicinfo.service.WaterQualityStationService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.WarningInfoDTO;
import com.valdanix.xihu.ewc.api.dto.WarningInfoListRequest;
import com.valdanix.xihu.ewc.api.enums.WarningEntityTypeEnum;
import com.valdanix.xihu.ewc.api.rpc.DataWarningApi;
import com.valdanix.xihu.ewc.api.rpc.DataWarningConfigApi;
import com.valdanix.xihu.ewc.api.rpc.WarningInfoApi;

import java.io.InputStream;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.assertj.core.util.Strings;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * 水质站点表服务实现类
 */
@Service
public class WaterQualityStationServiceImpl extends ServiceImpl<WaterQualityStationMapper, WaterQualityStation> implements WaterQualityStationService {

    /**
     * Supplies the area dictionary whose values pageList matches against each record's area code.
     */
    @Resource
    private DictionaryService dictionaryService;
    /**
     * Gateway for GIS layer queries, edits and deletes. Every geometry method here builds plain
     * parameter maps or edit arrays and passes them to this helper.
     */
    @Resource
    private GeoHelper geoHelper;
    @Resource
    private WaterQualityStationMapper waterQualityStationMapper;
    @Resource
    private PicSpaceService picSpaceService;
    /**
     * Reads stored readings. list and realData use it to fetch a station's newest reading and the
     * reading just before a given time.
     */
    @Resource
    private WaterQualityDataMapper waterQualityDataMapper;

    /**
     * Remote grade lookup from a factor value and factor type. Callers here treat a null result or
     * null data as grade 1.
     */
    @Resource
    private FactorStandardApi factorStandardApi;

    @Resource
    private MonitorStaAreaService monitorStaAreaService;

    @Resource
    private StaAreaRelService staAreaRelService;

    @Resource
    private RiverService riverService;
    @Resource
    private DictionaryMapper dictionaryMapper;
    @Resource
    private CommonRelationServiceImpl commonRelationService;
    /**
     * Registers a station as a generic entity and returns the entity id. add and update bind a
     * monitor-item group to that id.
     */
    @Resource
    private EntityInfoHelper entityInfoHelper;
    @Resource
    private EntityMonItmGrpService entityMonItmGrpService;
    @Resource
    private EntityInfoService entityInfoService;

    /**
     * list uses it to fetch active warnings (status 1) for water-quality entities, so each station
     * can show its warning text.
     */
    @Resource
    private WarningInfoApi warningInfoApi;

    @Resource
    private RiverApiImpl riverApi;
    /**
     * listByDefense uses it to load historical readings for a time window, grouped afterwards by
     * site code.
     */
    @Resource
    private DataStoreApi dataStoreApi;
    @Resource
    private DataWarningApi dataWarningApi;
    @Resource
    private DataWarningConfigApi dataWarningConfigApi;

    /**
     * Pages stations through the mapper's custom query, then decorates each record in place with
     * area and region names, pictures, a joined location string, an importance label and an export
     * date.
     */
    @Override
    public IPage<WaterQualityStationDTO> pageList(WaterQualityStationRequestDTO requestDTO) {
        Page<WaterQualityStationDTO> iPage = new Page<>();
        // Current page and size come straight from the request; the mapper fills records and total
        // into this Page.
        iPage.setCurrent(requestDTO.getCurrent()).setSize(requestDTO.getSize());
        // 根据行政区划编码过滤
        Integer areaValue = Strings.isNullOrEmpty(requestDTO.getArea()) ? null
                : Integer.parseInt(requestDTO.getArea());
        // A non-numeric area string fails in parseInt with NumberFormatException before any query
        // runs. The parsed code is stored on the request so the mapper query can filter on it.
        if (areaValue != null) {
            requestDTO.setValue(areaValue);
        }
        // 获取编码名称的字典,之后要进行匹配
        List<DictionaryDTO> areaList = dictionaryService.listByDicTypeCode("DTRB0004");
        // Maps dictionary value to name. If two entries share a value, the later put wins, so the
        // last one listed supplies the name.
        Map<Integer, String> valueNameMap = new HashMap<>(areaList.size());
        for (DictionaryDTO areaInfo : areaList) {
            valueNameMap.put(areaInfo.getValue(), areaInfo.getName());
        }

        // Records come back as DTOs; the steps below mutate them, so the returned page holds the
        // decorated objects.
        IPage<WaterQualityStationDTO> result = baseMapper.pageList(iPage, requestDTO);
        result.getRecords().forEach(x -> {
            // 设置行政区划名称
            if (x.getArea() != null) {
                x.setAreaName(valueNameMap.get(x.getArea()));
            }
            // This path chain is built the same way in add, update, list and detail. Pictures
            // stored by one are only found by the others while the chains stay identical.
            PicPathUtil picPathUtil = new PicPathUtil();
            // 展示设备图片
            String path = picPathUtil.path("river").table(x.getId())
                    .path("riverMonitor")
                    .abst()
                    .path("riverWaterQuality")
                    .table(x.getId()).finish();
            x.setPics(picSpaceService.convert(path));
        });

        // Region names come from a second dictionary. Collectors.toMap throws
        // IllegalStateException if two entries share a value, which fails the whole page request.
        List<Dictionary> dictionaries = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.REGION.getCode());
        Map<Integer, Dictionary> regionMap = null;
        if (!CollectionUtils.isEmpty(dictionaries)) {
            regionMap = dictionaries.stream().collect(Collectors.toMap(Dictionary::getValue, Function.identity()));
        }
        // regionMap may still be null here when the dictionary is empty; the per-record check
        // below then leaves regionName unset.
        if (result != null && !CollectionUtils.isEmpty(result.getRecords())) {
            for (WaterQualityStationDTO h : result.getRecords()) {
                // regionId is a Long while the dictionary keys are Integer, so intValue is needed
                // for the lookup to match.
                if (h.getRegionId() != null && regionMap != null && regionMap.containsKey(h.getRegionId().intValue())) {
                    h.setRegionName(regionMap.get(h.getRegionId().intValue()).getName());
                }
                // Missing coordinates become empty strings, so a station with neither yields just
                // ",". One missing side gives, for example, "120.15,".
                String longitude = Strings.isNullOrEmpty(h.getLongitude()) ? "" : h.getLongitude();
                String latitude = Strings.isNullOrEmpty(h.getLatitude()) ? "" : h.getLatitude();
                h.setLocation(longitude + "," + latitude);
                // 0 maps to 否 and any other non-null value maps to 是; a null flag leaves the label
                // unset.
                if (h.getIsImportance() != null) {
                    h.setIsImportanceName(h.getIsImportance() == 0 ? "否" : "是");
                }
                // Keeps only the date part of the start time for export columns.
                if (h.getStartUseTime() != null) {
                    h.setStartUseTimeExport(h.getStartUseTime().toLocalDate());
                }
            }
        }
        return result;
    }

    /**
     * Inserts a station, links its pictures under the station path, registers it as an entity and
     * optionally binds a monitor-item group. The steps run in that order because the picture path
     * and entity both need the id produced by the insert.
     */
    @Override
    public WaterQualityStation add(WaterQualityStationSaveRequest request) {
        // 新增到本地数据库
        WaterQualityStation waterQualityStation = new WaterQualityStation();
        // Properties are copied by name first. The start date is then widened to midnight of that
        // day, e.g. a date of 2 March becomes 2 March 00:00:00.
        BeanUtils.copyProperties(request, waterQualityStation);
        if (request.getStartUseTime() != null) {
            waterQualityStation.setStartUseTime(LocalDateTime.of(request.getStartUseTime(), LocalTime.of(0, 0, 0)));
        }
        // The duplicate check runs before insert, so a rejected device code leaves nothing
        // written. A null device code skips the check entirely.
        if (request.getDeviceCode() != null) {
            this.validation(request.getDeviceCode(), request.getId());
        }
        // After insert the entity carries its generated id, which every later step depends on.
        baseMapper.insert(waterQualityStation);

        // 关联设备图片
        if (request.getPicIds() != null) {
            PicPathUtil picPathUtil = new PicPathUtil();
            String path = picPathUtil.path("river").table(waterQualityStation.getId())
                    .path("riverMonitor")
                    .abst()
                    .path("riverWaterQuality")
                    .table(waterQualityStation.getId()).finish();
            // Pictures are attached only when the request carries a picIds value; a null value
            // leaves existing links alone.
            picSpaceService.relateOne(path, request.getPicIds());
        }
        // Every new station becomes an entity of the water-quality station type. The returned
        // entity id is what a monitor-item group is bound to.
        Long entityId = entityInfoHelper.save(waterQualityStation.getId(), waterQualityStation.getSiteName(), EntityTypeCodeEnum.MONITOR_STA_WATER_QUALITY);
        if(request.getMonitorItemGroupId()!=null){
            entityMonItmGrpService.bind(entityId,request.getMonitorItemGroupId());
        }
        return waterQualityStation;
    }

    /**
     * Throws when another station already uses the device code. With no id (insert), any matching
     * row counts as a clash. With an id (update), the only row with that code is fetched, and it
     * is a clash only if it belongs to a different station.
     */
    private void validation(String deviceCode, Long id) {
        int i = 0;
        if (id == null) {
            // Insert case: e.g. one existing row with code "A1" gives i = 1, so the insert is
            // rejected.
            i = waterQualityStationMapper.selectCount(new LambdaQueryWrapper<WaterQualityStation>()
                    .eq(WaterQualityStation::getDeviceCode, deviceCode));
        } else {
            // MyBatis-Plus selectOne expects at most one match, so this branch depends on device
            // codes already being unique in the table.
            WaterQualityStation waterQualityStation = waterQualityStationMapper.selectOne(new LambdaQueryWrapper<WaterQualityStation>()
                    .eq(WaterQualityStation::getDeviceCode, deviceCode));
            if (waterQualityStation != null) {
                // A station keeping its own device code during update matches itself here and
                // passes.
                if (!waterQualityStation.getId().equals(id)) {
                    i = 1;
                }
            }
        }
        if (i > 0) {
            throw new UnifiedException("监测设备站点重复");
        }
    }


    /**
     * Sends one point update to the water-quality GIS layer. The caller's attribute map m gets the
     * OBJECTID put into it and is used as the feature's attribute set, so any other attributes
     * already in m are sent as well.
     */
    @Override
    public void updateGeo(GeoModel<GeoSinPoint> geo, Map<String, Object> m) {
        if (geo != null) {
            SinPointSpatial s = new SinPointSpatial();
            // When the model has no geometry, the feature still goes out, carrying a point object
            // with no coordinates or spatial reference set.
            if (geo.getGeometry() != null) {
                s.setY(geo.getGeometry().getY());
                s.setX(geo.getGeometry().getX());
                SpatialReference spatialReference = new SpatialReference();
                spatialReference.setWkid(geo.getGeometry().getWkid());
                s.setSpatialReference(spatialReference);
            }
            // OBJECTID selects which layer feature is updated. update() sets the model's objectId
            // to the station id before calling here.
            m.put("OBJECTID", geo.getObjectId());
            GeoEdits[] geoEdits = new GeoEdits[1];
            GeoEdits geoEdits1 = new GeoEdits();
            // The edit targets the layer whose index comes from the WATER_QUALITY layer enum.
            geoEdits1.setId(Long.valueOf(ArcgisLayerIndexEnum.WATER_QUALITY.getIndex()));
            geoEdits[0] = geoEdits1;

            GeoFeature<SinPointSpatial>[] t = new GeoFeature[1];
            GeoFeature<SinPointSpatial> r = new GeoFeature<>();
            s.setSpatialReference(s.getSpatialReference());
            r.setGeometry(s);
            r.setAttributes(m);
            t[0] = r;
            geoEdits1.setUpdates(t);
            // Nothing reaches the GIS service when geo is null; the method then returns without
            // any effect.
            geoHelper.edit(geoEdits);
        }
    }

    /**
     * Adds a scope polygon for a station in the station-scope GIS layer. It first checks whether
     * any scope feature for the river already has at least one ring. Only when none does is the
     * river's own polygon copied as the default scope; otherwise the new feature gets an empty
     * geometry.
     */
    @Override
    public void addDefaultScope(WaterQualityStation detail, Long riverId) {
        boolean existStation = false;
        if (riverId != null) {
            // 先去gis查询该河道下已绑定的站点筛选范围
            Map<String, String> param = new HashMap<>();
            // The river id is concatenated into the where clause, so the filter text is built
            // directly from the Long's string form.
            param.put("where", "RIVER_ID=" + riverId);
            param.put("outFields", "*");
            param.put("returnGeometry", "true");
            param.put("inSR", "4326");
            GeoPolygonLayerQueryResult result = geoHelper.queryPolygon(ArcgisLayerIndexEnum.RIVER_WAT_QUA_STATION_SCOPE.getIndex().toString(), param);
            // 如果gis中该河道下已存在站点筛选范围则标记为已存在
            if (result != null && !CollectionUtils.isEmpty(result.getFeatures())) {
                // Any single feature with one or more rings is enough to mark existStation;
                // features with null geometry or zero rings are ignored.
                for (GeoPolygonFeatureData t : result.getFeatures()) {
                    if (t.getGeometry() != null && t.getGeometry().getRings() != null) {
                        // 如果存在
                        if (t.getGeometry().getRings().length > 0) {
                            existStation = true;
                        }
                    }
                }
            }
        }
        // The scope polygon is always tagged with wkid 4326 (WGS 84), matching the inSR sent in
        // the queries.
        PolygonSpatial polygonSpatial = new PolygonSpatial();
        SpatialReference spatialReference = new SpatialReference();
        spatialReference.setWkid(4326);
        polygonSpatial.setSpatialReference(spatialReference);
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdits1 = new GeoEdits();
        geoEdits1.setId(ArcgisLayerIndexEnum.RIVER_WAT_QUA_STATION_SCOPE.getIndex());
        geoEdits[0] = geoEdits1;

        GeoFeature<PolygonSpatial>[] t = new GeoFeature[1];
        GeoFeature<PolygonSpatial> r = new GeoFeature<>();
        r.setGeometry(polygonSpatial);

        Map<String, Object> params = new HashMap<>();
        t[0] = r;
        // 如果是第一个站点则以所属河道为默认范围，否则就没有筛选范围
        if (!existStation) {
            // 根据所属河道id从gis河道面图层获取几何数据作为默认范围
            String[][][] riverRings = null;
            // Looks up the river polygon with IS_DELETED=0 and TYPE=1. If several match, only the
            // first feature's rings are used; if none match, riverRings stays null.
            Map<String, String> param = new HashMap<>();
            param.put("where", "IS_DELETED=0 and TYPE= 1 and RIVER_ID=" + riverId);
            param.put("outFields", "*");
            param.put("returnGeometry", "true");
            param.put("inSR", "4326");
            GeoPolygonLayerQueryResult result = geoHelper.queryPolygon(ArcgisLayerIndexEnum.RIVER_POLYGON.getIndex().toString(), param);
            if (result != null && !CollectionUtils.isEmpty(result.getFeatures())) {
                if (result.getFeatures().get(0).getGeometry() != null) {
                    riverRings = result.getFeatures().get(0).getGeometry().getRings();
                }
            }
            // The river layer returns coordinates as strings. convertToDouble turns them into
            // numbers, and a null result becomes an empty ring array.
            polygonSpatial.setRings(convertToDouble(riverRings));
        } else {
            // Later stations on the same river get an empty polygon, which can be filled in
            // afterwards through updateStationScope.
            polygonSpatial.setRings(new double[0][0][0]);
        }

        // These attributes tie the scope feature to its station and river. getScopeObjectId and
        // deleteDefaultScope later find it by STATION_ID.
        params.put("STATION_ID", detail.getId());
        params.put("RIVER_ID", riverId);
        params.put("STATION_NAME", detail.getSiteName());

        geoEdits1.setAdds(t);
        r.setAttributes(params);
        // The feature is sent in the adds array, so this always creates a new layer feature and
        // never replaces one.
        geoHelper.edit(geoEdits);
    }

    /**
     * Deletes scope features whose STATION_ID equals the argument. Despite the parameter name, the
     * value is matched as a station id, so callers pass the station's id.
     */
    @Override
    public void deleteDefaultScope(Long objectId) {
        Map<String, String> map = new HashMap<>();
        map.put("where", "STATION_ID=" + objectId);
        map.put("outFields", "*");
        map.put("returnGeometry", "true");
        map.put("inSR", "4326");
        geoHelper.delete(ArcgisLayerIndexEnum.RIVER_WAT_QUA_STATION_SCOPE.getIndex(), map);
    }

    /**
     * Splits the incoming polygons into updates and adds, then sends both in one edit to the
     * station-scope layer. The model's objectId is treated as a station id. If the layer already
     * has a scope for that station, the feature updates it by OBJECTID; otherwise a new feature is
     * added with the station's name and river read from the database.
     */
    @Override
    public boolean updateStationScope(List<GeoModel<GeoPolygon>> updates) {
        if (!CollectionUtils.isEmpty(updates)) {
            GeoEdits[] geoEdits = new GeoEdits[1];
            GeoEdits geoEdits1 = new GeoEdits();
            geoEdits[0] = geoEdits1;

            List<GeoFeature<PolygonSpatial>> addList = new ArrayList<>();
            List<GeoFeature<PolygonSpatial>> updateList = new ArrayList<>();
            geoEdits1.setId(ArcgisLayerIndexEnum.RIVER_WAT_QUA_STATION_SCOPE.getIndex());
            for (int i = 0; i < updates.size(); i++) {
                GeoFeature<PolygonSpatial> feature = new GeoFeature<PolygonSpatial>();
                Map<String, Object> map = new HashMap<>();
                feature.setAttributes(map);
                PolygonSpatial polygonSpatial = new PolygonSpatial();
                // A model without geometry sends an empty ring array, which clears the scope
                // polygon on update.
                polygonSpatial.setRings(updates.get(i).getGeometry() != null ? updates.get(i).getGeometry().getRings() : new double[0][0][0]);
                SpatialReference spatialReference = new SpatialReference();
                spatialReference.setWkid(4326);
                polygonSpatial.setSpatialReference(spatialReference);
                feature.setGeometry(polygonSpatial);
                // 判断geo中的id是否存在,由于一个站点对应一个几何信息，所以在gis中查询STATION_ID对应上的几何id
                Long ObjectId = this.getScopeObjectId(updates.get(i).getObjectId());
                if (ObjectId != null) {
                    map.put("OBJECTID", ObjectId);
                    updateList.add(feature);
                } else {
                    // New features need the station row for STATION_NAME and RIVER_ID, so the
                    // station must exist in the table.
                    WaterQualityStation t = baseMapper.selectById(updates.get(i).getObjectId());
                    map.put("STATION_ID", updates.get(i).getObjectId());
                    map.put("STATION_NAME", t.getSiteName());
                    map.put("RIVER_ID", t.getBelongRiverId());
                    addList.add(feature);
                }
            }
            // Adds and updates are set only when non-empty, so the edit carries just the parts
            // that have content.
            if (!CollectionUtils.isEmpty(addList)) {
                GeoFeature<PolygonSpatial>[] addFeatures = new GeoFeature[addList.size()];
                for (int i = 0; i < addList.size(); i++) {
                    addFeatures[i] = addList.get(i);
                }
                geoEdits1.setAdds(addFeatures);
            }

            if (!CollectionUtils.isEmpty(updateList)) {
                // 变更图层
                GeoFeature<PolygonSpatial>[] updateFeatures = new GeoFeature[updateList.size()];
                for (int i = 0; i < updateList.size(); i++) {
                    updateFeatures[i] = updateList.get(i);
                }
                geoEdits1.setUpdates(updateFeatures);
            }
            // 提交编辑
            geoHelper.edit(geoEdits);
        }

        // Returns true in every path, including empty input where no edit is sent at all.
        return true;
    }

    /**
     * @param stationId
     * @return
     * @说明：根据站点id去gis中查询对应的objectid
     */
    private Long getScopeObjectId(Long stationId) {
        // Returns the layer OBJECTID of the first scope feature for the station, parsed from its
        // attribute string with Long.valueOf. Returns null when the query yields nothing.
        Long objectid = null;
        Map<String, String> param = new HashMap<>();
        param.put("where", "STATION_ID=" + stationId);
        param.put("outFields", "*");
        param.put("returnGeometry", "true");
        param.put("inSR", "4326");
        GeoPolygonLayerQueryResult result = geoHelper.queryPolygon(ArcgisLayerIndexEnum.RIVER_WAT_QUA_STATION_SCOPE.getIndex().toString(), param);
        // One scope per station is assumed, so only the first feature is read even when several
        // match.
        if (result != null && !CollectionUtils.isEmpty(result.getFeatures())) {
            // 由于一个站点对应一个几何信息，所以这里取第一条即可
            objectid = Long.valueOf(result.getFeatures().get(0).getAttributes().get("OBJECTID"));
        }
        return objectid;
    }

    /**
     * @param rings
     * @return
     * @说明：从gis上获取的字符串点集合转成arcgis需要的点集合
     */
    private double[][][] convertToDouble(String[][][] rings) {
        // A null input gives an empty array rather than null, so the polygon setter always
        // receives a value.
        if (rings == null) {
            return new double[0][0][0];
        }
        // The ring, point and coordinate nesting is kept exactly. For example [[["120.1","30.2"]]]
        // becomes [[[120.1, 30.2]]]. A non-numeric string throws NumberFormatException.
        double[][][] r = new double[rings.length][][];
        for (int i = 0; i < rings.length; i++) {
            r[i] = new double[rings[i].length][];
            for (int j = 0; j < rings[i].length; j++) {
                r[i][j] = new double[rings[i][j].length];
                for (int k = 0; k < rings[i][j].length; k++) {
                    r[i][j][k] = Double.valueOf(rings[i][j][k]);
                }
            }
        }
        return r;
    }


    /**
     * Updates a station row and its related data in this order: GIS point, duplicate check, row
     * update, orderField clearing, pictures, entity registration, group binding.
     */
    @Override
    public WaterQualityStation update(WaterQualityStationSaveRequest request) {
        // 更新本地数据库
        WaterQualityStation waterQualityStation = new WaterQualityStation();
        BeanUtils.copyProperties(request, waterQualityStation);
        // 如果前端传的站点中心点有修改就更新至geo
        if (request.getGeometry() != null) {
            // A fresh attribute map is used, so the GIS update carries only the OBJECTID attribute
            // besides the geometry.
            Map<String, Object> m = new HashMap<>();
            // 更新geo表
            GeoModel<GeoSinPoint> geometry = request.getGeometry();
            // The GIS feature is addressed by the station id, so layer OBJECTIDs must equal
            // station ids for this update to hit the right point.
            geometry.setObjectId(request.getId());
            this.updateGeo(request.getGeometry(), m);
        }
        // 将启用时间修改为00点
        if (request.getStartUseTime() != null) {
            waterQualityStation.setStartUseTime(LocalDateTime.of(request.getStartUseTime(), LocalTime.of(0, 0, 0)));
        }
        if (request.getDeviceCode() != null) {
            // A conflicting device code aborts before the database row is touched.
            this.validation(request.getDeviceCode(), request.getId());
        }
        // Under MyBatis-Plus's default field strategy, updateById skips null properties. Fields
        // absent from the request therefore keep their stored values.
        baseMapper.updateById(waterQualityStation);
        if (request.getOrderField() == null) {
            // orderField is cleared with an explicit set-to-null update, because updateById above
            // would leave a null orderField untouched. The returned entity is nulled to match.
            baseMapper.update(null, new LambdaUpdateWrapper<WaterQualityStation>()
                    .set(WaterQualityStation::getOrderField, null)
                    .eq(WaterQualityStation::getId, waterQualityStation.getId()));
            waterQualityStation.setOrderField(null);
        }
        // 关联设备图片
        if (request.getPicIds() != null) {
            PicPathUtil picPathUtil = new PicPathUtil();
            String path = picPathUtil.path("river").table(request.getId())
                    .path("riverMonitor")
                    .abst()
                    .path("riverWaterQuality")
                    .table(request.getId()).finish();
            // As in add, pictures are relinked only when picIds is non-null.
            picSpaceService.relateOne(path, request.getPicIds());
        }
        // Saving the entity again keeps its name in step with the possibly renamed station before
        // the optional group binding.
        Long entityId = entityInfoHelper.save(waterQualityStation.getId(), waterQualityStation.getSiteName(), EntityTypeCodeEnum.MONITOR_STA_WATER_QUALITY);
        if(request.getMonitorItemGroupId()!=null){
            entityMonItmGrpService.bind(entityId,request.getMonitorItemGroupId());
        }
        return waterQualityStation;
    }

    /**
     * Builds station details, optionally for one river. Each station gets its river's control
     * level, pictures, a grade trend from its previous reading, region name and active warning
     * text. When orderByWarnState is 1, the result is regrouped into warning/normal and
     * online/offline buckets, each sorted by orderField or creation time.
     */
    @Override
    public List<WaterQualityStationDetail> list(Long riverId, Integer orderByWarnState) {
        List<WaterQualityStationDTO> allByRiverId = null;
        if (riverId != null) {
            // A null riverId lists every station; otherwise only the river's stations are fetched.
            allByRiverId = baseMapper.findAllByRiverId(riverId);
        } else {
            allByRiverId = baseMapper.findAll();
        }
        List<Dictionary> dictionaries = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.REGION.getCode());
        // Region values map to names. Duplicate values keep the last name, because plain put
        // overwrites.
        Map<Integer, String> regionMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(dictionaries)) {
            for (Dictionary d : dictionaries) {
                regionMap.put(d.getValue(), d.getName());
            }
        }
        List<River> rivers = riverService.list();
        // Collectors.toMap throws IllegalStateException if two rivers share an objectId.
        Map<Long, River> riverMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(rivers)) {
            riverMap.putAll(rivers.stream().collect(Collectors.toMap(River::getObjectId, t -> t)));
        }
        // 下方并行流会并发写入
        List<WaterQualityStationDetail> list = Collections.synchronizedList(new ArrayList<>());
        if (!CollectionUtils.isEmpty(allByRiverId)) {
            // Sorts by warnState descending, with nulls placed last. For example, states 2, null
            // and 6 order as 6, 2, null.
            if (orderByWarnState != null && orderByWarnState.equals(1)) {
                allByRiverId.sort((t1, t2) -> {
                    if (t1.getWarnState() != null && t2.getWarnState() != null) {
                        // 报警级别比较
                        // t1::6级，t2::2级，顺序
                        if (t1.getWarnState() < t2.getWarnState()) {
                            return 1;
                        } else if (t1.getWarnState() == t2.getWarnState()) {
                            return 0;
                        } else {
                            return -1;
                        }

                    } else if (t1.getWarnState() == null && t2.getWarnState() != null) {
                        // t1::null，t2::2级，逆序
                        return 1;
                    } else if (t1.getWarnState() != null && t2.getWarnState() == null) {
                        return -1;
                    } else {
                        return 0;
                    }
                });
            }
            // Station ids without nulls form the entity list for one batched warning query.
            List<Long> ids = allByRiverId.stream().filter(f -> f.getId() != null).map(WaterQualityStationDTO::getId).collect(Collectors.toList());


            // Only warnings of the water-quality entity type with status 1 are requested.
            WarningInfoListRequest warningInfoListRequest = new WarningInfoListRequest();
            warningInfoListRequest.setEntityIdList(ids);
            List<Integer> entityTypes = new ArrayList<>();
            entityTypes.add(WarningEntityTypeEnum.WATER_QUALITY.getType());
            warningInfoListRequest.setEntityType(entityTypes);
            warningInfoListRequest.setStatus(1);
            Result<List<WarningInfoDTO>> warningInfoDTOList = warningInfoApi.list(warningInfoListRequest);
            Map<Long, WarningInfoDTO> warningInfoDTOMap = new HashMap<>();
            if (warningInfoDTOList != null && !CollectionUtils.isEmpty(warningInfoDTOList.getData())) {
                // Warnings with no entity id are dropped. When one entity has several warnings,
                // the first returned is kept by the merge function.
                warningInfoDTOMap.putAll(warningInfoDTOList.getData().stream().filter(f -> f.getEntityId() != null).collect(
                        Collectors.toMap(WarningInfoDTO::getEntityId, t -> t, (t1, t2) -> t1)
                ));
            }


            // Stations are processed on a parallel stream. The maps read here are only read, and
            // results go into the synchronized list. Items are appended in whatever order threads
            // finish, not in the order of allByRiverId.
            allByRiverId.parallelStream().forEach(a -> {
                        // 不在线则报警级别为0
                        if (a.getIsOnline() == null || a.getIsOnline() == 0) {
                            // An offline or unknown-online station is forced to warnState 0 on the
                            // source DTO before copying, so it never shows as warning.
                            a.setWarnState(0);
                        }
                        WaterQualityStationDetail detail = new WaterQualityStationDetail();
                        BeanUtils.copyProperties(a, detail);

                        // Covers an online station whose warnState was null; every detail leaves
                        // here with a non-null warnState.
                        if (detail.getWarnState() == null) {
                            detail.setWarnState(0);
                        }
                        if (detail.getBelongRiverId() != null) {
                            River river = riverMap.get(detail.getBelongRiverId());
                            if (river != null) {

                                // controlQua of the owning river is copied only when the river
                                // exists in the preloaded map.
                                detail.setControlQua(river.getControlQua());
                            }
                        }
                        PicPathUtil picPathUtil = new PicPathUtil();
                        // 展示站点图片
                        String path = picPathUtil.path("river").table(a.getId())
                                .path("riverMonitor")
                                .abst()
                                .path("riverWaterQuality")
                                .table(a.getId()).finish();
                        detail.setPics(picSpaceService.convert(path));

                        // 查询当前站点最新的一条数据,并查询各因子标准,更新站点综合评定趋势
                        if (a.getDataTime() != null) {
                            // Grades the reading just before the station's dataTime and compares
                            // that with the stored synthesizeDecide to set the trend. Stations
                            // without dataTime get no trend.
                            List<WaterQualityData> waterQualityData = waterQualityDataMapper.selectNewestBeforeTime(a.getId(), a.getDataTime());
                            if (waterQualityData != null && waterQualityData.size() > 0) {
                                Result<Long> phR = factorStandardApi.getFactorStandard(waterQualityData.get(0).getPh() != null
                                        ? Double.valueOf(waterQualityData.get(0).getPh()) : 0, FactorEnum.PH.getType());
                                // Missing factor values are graded as value 0, and a null service
                                // answer counts as grade 1. Double.valueOf throws on a non-numeric
                                // stored value.
                                Long phS = (phR != null && phR.getData() != null) ? phR.getData() : 1L;
                                Result<Long> rjyR = factorStandardApi.getFactorStandard(waterQualityData.get(0).getRjy() != null
                                        ? Double.valueOf(waterQualityData.get(0).getRjy()) : 0, FactorEnum.RJY.getType());
                                Long rjyS = (rjyR != null && rjyR.getData() != null) ? rjyR.getData() : 1L;
                                Result<Long> codR = factorStandardApi.getFactorStandard(waterQualityData.get(0).getCod() != null
                                        ? Double.valueOf(waterQualityData.get(0).getCod()) : 0, FactorEnum.COD.getType());
                                Long codS = (codR != null && codR.getData() != null) ? codR.getData() : 1L;
                                Result<Long> ndR = factorStandardApi.getFactorStandard(waterQualityData.get(0).getNd() != null
                                        ? Double.valueOf(waterQualityData.get(0).getNd()) : 0, FactorEnum.ND.getType());
                                Long ndS = (ndR != null && ndR.getData() != null) ? ndR.getData() : 1L;
                                Result<Long> zlR = factorStandardApi.getFactorStandard(waterQualityData.get(0).getZl() != null
                                        ? Double.valueOf(waterQualityData.get(0).getZl()) : 0, FactorEnum.ZL.getType());
                                Long zlS = (zlR != null && zlR.getData() != null) ? zlR.getData() : 1L;
                                List<Long> sids = new ArrayList<>();
                                sids.addAll(Arrays.asList(phS, rjyS, codS, ndS, zlS));
                                // The combined grade is the highest of the five. For example,
                                // grades 1, 3, 2, 2 and 1 give 3.
                                sids = sids.stream().sorted(Long::compareTo).collect(Collectors.toList());
                                Long zonghe = sids.get(sids.size() - 1);
                                // Trend is 1 when the previous grade exceeds the stored grade, -1
                                // when it is lower and 0 when equal. A station with no stored
                                // grade gets no trend.
                                if (zonghe != null && a.getSynthesizeDecide() != null) {
                                    if (zonghe > a.getSynthesizeDecide()) {
                                        // 水质下降，代表x越大水质越差，因子等级是1-6
                                        detail.setSynthesizeDecideTrend(1);
                                    } else if (zonghe < a.getSynthesizeDecide()) {
                                        detail.setSynthesizeDecideTrend(-1);
                                    } else {
                                        detail.setSynthesizeDecideTrend(0);
                                    }
                                }
                            }
                        }
                        if (a.getRegionId() != null) {
                            // regionId is converted to int to match the dictionary keys; an
                            // unknown region sets a null name.
                            detail.setRegionName(regionMap.get(a.getRegionId().intValue()));
                        }
                        WarningInfoDTO warningInfoDTO = warningInfoDTOMap.get(a.getId());
                        if (warningInfoDTO != null) {
                            // Only the content of the matched active warning is exposed.
                            detail.setWarnContent(warningInfoDTO.getContent());
                        }
                        list.add(detail);
                    }
            );
        }
        // 排序：报警在线>离线、正常在线>离线
        if (orderByWarnState != null && orderByWarnState.equals(1)) {
            // Builds eight buckets: warnState 1 before 0, online before offline within each, and
            // orderField before no orderField within each of those. A detail whose warnState is
            // neither 0 nor 1 matches neither filter and is left out of this returned list.
            List<WaterQualityStationDetail> returnList = new ArrayList();
            //过滤==>报警、在线
            List<WaterQualityStationDetail> listWarning = list.stream()
                    .filter(e -> (null != e.getWarnState() && e.getWarnState() == 1))
                    .collect(Collectors.toList());
            List<WaterQualityStationDetail> listOnline = listWarning.stream()
                    .filter(e -> (null != e.getIsOnline() && e.getIsOnline() == 1))
                    .collect(Collectors.toList());
            //排序字段不为空
            List<WaterQualityStationDetail> listOnlineOrderField = listOnline.stream()
                    .filter(e -> (null != e.getOrderField()))
                    .collect(Collectors.toList());
            // Ascending orderField. Entries without orderField go to the neighbouring bucket,
            // which is sorted by createTime; a null createTime there makes that sort throw.
            listOnlineOrderField.sort(Comparator.comparing(WaterQualityStationDetail::getOrderField));
            //排序字段为空
            List<WaterQualityStationDetail> listOnlineOrderFieldNull = listOnline.stream()
                    .filter(e -> (null == e.getOrderField()))
                    .collect(Collectors.toList());
            listOnlineOrderFieldNull.sort(Comparator.comparing(WaterQualityStationDetail::getCreateTime));

            //结果2 报警，离线
            //过滤==>报警、离线
            List<WaterQualityStationDetail> listOffline = listWarning.stream()
                    .filter(e -> (null == e.getIsOnline() || e.getIsOnline() == 0)).collect(Collectors.toList());

            //排序字段不为空
            List<WaterQualityStationDetail> listOfflineOrderField = listOffline.stream()
                    .filter(e -> (null != e.getOrderField()))
                    .collect(Collectors.toList());
            listOfflineOrderField.sort(Comparator.comparing(WaterQualityStationDetail::getOrderField));
            //排序字段为空
            List<WaterQualityStationDetail> listOfflineOrderFieldNull = listOffline.stream()
                    .filter(e -> (null == e.getOrderField()))
                    .collect(Collectors.toList());
            listOfflineOrderFieldNull.sort(Comparator.comparing(WaterQualityStationDetail::getCreateTime));

            //结果3 正常、在线
            //过滤==>正常、在线
            List<WaterQualityStationDetail> listWarning2 = list.stream()
                    .filter(e -> (null == e.getWarnState() || e.getWarnState() == 0))
                    .collect(Collectors.toList());
            List<WaterQualityStationDetail> listOnline2 = listWarning2.stream()
                    .filter(e -> (null != e.getIsOnline() && e.getIsOnline() == 1))
                    .collect(Collectors.toList());
            //排序字段不为空
            List<WaterQualityStationDetail> listOnlineOrderField2 = listOnline2.stream()
                    .filter(e -> (null != e.getOrderField()))
                    .collect(Collectors.toList());
            listOnlineOrderField2.sort(Comparator.comparing(WaterQualityStationDetail::getOrderField));
            //排序字段为空
            List<WaterQualityStationDetail> listOnlineOrderFieldNull2 = listOnline2.stream()
                    .filter(e -> (null == e.getOrderField()))
                    .collect(Collectors.toList());
            listOnlineOrderFieldNull2.sort(Comparator.comparing(WaterQualityStationDetail::getCreateTime));

            //结果4 正常、离线
            //过滤==>正常、离线
            List<WaterQualityStationDetail> listOffline2 = listWarning2.stream()
                    .filter(e -> (null == e.getIsOnline() || e.getIsOnline() == 0))
                    .collect(Collectors.toList());

            //排序字段不为空
            List<WaterQualityStationDetail> listOfflineOrderField2 = listOffline2.stream()
                    .filter(e -> (null != e.getOrderField()))
                    .collect(Collectors.toList());
            listOfflineOrderField2.sort(Comparator.comparing(WaterQualityStationDetail::getOrderField));
            //排序字段为空
            List<WaterQualityStationDetail> listOfflineOrderFieldNull2 = listOffline2.stream()
                    .filter(e -> (null == e.getOrderField()))
                    .collect(Collectors.toList());
            listOfflineOrderFieldNull2.sort(Comparator.comparing(WaterQualityStationDetail::getCreateTime));

            // Concatenation fixes the final order: warning online, warning offline, normal online,
            // normal offline, each with orderField entries first.
            returnList.addAll(listOnlineOrderField);
            returnList.addAll(listOnlineOrderFieldNull);
            returnList.addAll(listOfflineOrderField);
            returnList.addAll(listOfflineOrderFieldNull);
            returnList.addAll(listOnlineOrderField2);
            returnList.addAll(listOnlineOrderFieldNull2);
            returnList.addAll(listOfflineOrderField2);
            returnList.addAll(listOfflineOrderFieldNull2);
            return returnList;
        }
        // Without the flag, callers get the synchronized list in parallel completion order.
        return list;
    }


    /**
     * Returns every row from the mapper's findAll query, copied by property name into plain
     * station entities.
     */
    @Override
    public List<WaterQualityStation> findStationList() {
        List<WaterQualityStationDTO> all = baseMapper.findAll();
        List<WaterQualityStation> retList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(all)) {
            all.stream().forEach(w -> {
                WaterQualityStation dto = new WaterQualityStation();
                BeanUtils.copyProperties(w, dto);
                retList.add(dto);
            });
        }
        return retList;
    }

    /**
     * Gathers dashboard counts: total, online and offline stations, online rate, online stations
     * per grade 1 to 6, and online stations with warnState 1.
     */
    @Override
    public StatisticOnlineDevicesDTO statistic() {
        StatisticOnlineDevicesDTO statisticOnlineDevicesDTO = new StatisticOnlineDevicesDTO();

        // All six grade counts start at 0, so grades with no station report 0 rather than null.
        statisticOnlineDevicesDTO.setFirstLevelNum(0);
        statisticOnlineDevicesDTO.setSecondLevelNum(0);
        statisticOnlineDevicesDTO.setThirdLevelNum(0);
        statisticOnlineDevicesDTO.setForthLevelNum(0);
        statisticOnlineDevicesDTO.setFifthLevelNum(0);
        statisticOnlineDevicesDTO.setSixthLevelNum(0);

        // 1.设备总量统计
        Integer total = waterQualityStationMapper.selectCount(new LambdaQueryWrapper<>());
        // The total counts every row, so stations with a null online flag are in the total but in
        // neither the online nor the offline count.
        if (total != null) {
            statisticOnlineDevicesDTO.setTotalStations(total);
        }

        // 2.在线设备数量统计
        Integer onLine = waterQualityStationMapper.selectCount(new LambdaQueryWrapper<WaterQualityStation>()
                .eq(WaterQualityStation::getIsOnline, 1));

        if (onLine != null) {
            statisticOnlineDevicesDTO.setOnLineNum(onLine);
        }

        // 3.离线设备数量统计
        Integer offLine = waterQualityStationMapper.selectCount(new LambdaQueryWrapper<WaterQualityStation>()
                .eq(WaterQualityStation::getIsOnline, 0));

        if (offLine != null) {
            statisticOnlineDevicesDTO.setOffLineNum(offLine);
        }
        // The rate is online/total*100, e.g. 7 of 10 gives 70.0, passed to
        // DoubleUtils.fixStringNumber with 0 and suffixed with "%". A total of 0 leaves the rate
        // unset, avoiding division by zero.
        if (onLine != null && total != null && !total.equals(0)) {
            statisticOnlineDevicesDTO.setNetworkRate(DoubleUtils.fixStringNumber(String.valueOf((onLine / Float.parseFloat(String.valueOf(total)) * 100)), 0) + "%");
        }

        // All rows are loaded. Online ones with a grade are grouped by synthesizeDecide, and group
        // sizes fill the six level counts. Grades not matching any StandardEnum type are ignored.
        List<WaterQualityStation> allData = baseMapper.selectList(null);
        if (!CollectionUtils.isEmpty(allData)) {
            List<WaterQualityStation> onlines = allData.stream().filter(t->t.getIsOnline()!=null&&t.getIsOnline().equals(1)).collect(Collectors.toList());
            if(!CollectionUtils.isEmpty(onlines)) {
                Map<Long, List<WaterQualityStation>> map = onlines.stream().filter(t -> t.getSynthesizeDecide() != null).collect(Collectors.groupingBy(WaterQualityStation::getSynthesizeDecide));
                map.forEach((k, v) -> {
                    if (k.equals(StandardEnum.ONE.getType())) {
                        statisticOnlineDevicesDTO.setFirstLevelNum(v.size());
                    }
                    if (k.equals(StandardEnum.TWO.getType())) {
                        statisticOnlineDevicesDTO.setSecondLevelNum(v.size());
                    }
                    if (k.equals(StandardEnum.THREE.getType())) {
                        statisticOnlineDevicesDTO.setThirdLevelNum(v.size());
                    }
                    if (k.equals(StandardEnum.FOUR.getType())) {
                        statisticOnlineDevicesDTO.setForthLevelNum(v.size());
                    }
                    if (k.equals(StandardEnum.FIVE.getType())) {
                        statisticOnlineDevicesDTO.setFifthLevelNum(v.size());
                    }
                    if (k.equals(StandardEnum.SIX.getType())) {
                        statisticOnlineDevicesDTO.setSixthLevelNum(v.size());
                    }
                });
            }
        }
        // 预警站点数（isOnline=1&warnState=1）
        int count = waterQualityStationMapper.selectCount(new LambdaQueryWrapper<WaterQualityStation>()
                .eq(WaterQualityStation::getIsOnline, 1)
                .eq(WaterQualityStation::getWarnState, 1)
        );
        // Warning stations are counted in the database as online with warnState 1, independently
        // of the grade grouping.
        statisticOnlineDevicesDTO.setWarningNum(count);
        return statisticOnlineDevicesDTO;
    }


    /**
     * Pages stations through the mapper's stationPage query. An empty page or empty records throw
     * UnifiedException instead of returning an empty page.
     */
    @Override
    public Page<AutoMonitorStationInfoDTO> stationPage(AutoMonitorStationRequestDTO requestDTO) {
        // A raw Page is built from current and size, and the mapper result is returned as typed.
        com.baomidou.mybatisplus.extension.plugins.pagination.Page page = new com.baomidou.mybatisplus.extension.plugins.pagination.Page();
        page.setCurrent(requestDTO.getCurrent());
        page.setSize(requestDTO.getSize());
        Page<AutoMonitorStationInfoDTO> autoMonitorStationInfoDTOPage = waterQualityStationMapper.stationPage(page, requestDTO);
        if (autoMonitorStationInfoDTOPage != null && !CollectionUtils.isEmpty(autoMonitorStationInfoDTOPage.getRecords())) {
            return autoMonitorStationInfoDTOPage;
        }
        throw new UnifiedException("不存在记录");
    }

    /**
     * Like stationPage, but the begin and end times go to the mapper as "yyyy-MM-dd HH:mm:ss"
     * strings, or null when absent. An empty result throws.
     */
    @Override
    public Page<AutoMonitorStationInfoDTO> stationPageAll(AutoMonitorStationRequestAllDTO requestDTO) {
        com.baomidou.mybatisplus.extension.plugins.pagination.Page page = new com.baomidou.mybatisplus.extension.plugins.pagination.Page();
        page.setCurrent(requestDTO.getCurrent());
        page.setSize(requestDTO.getSize());
        Page<AutoMonitorStationInfoDTO> autoMonitorStationInfoDTOPage =
                waterQualityStationMapper.stationPageAll(page, requestDTO
                        , requestDTO.getPDateBegin() == null ? null : requestDTO.getPDateBegin().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                        , requestDTO.getPDateEnd() == null ? null : requestDTO.getPDateEnd().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                );
        if (autoMonitorStationInfoDTOPage != null && !CollectionUtils.isEmpty(autoMonitorStationInfoDTOPage.getRecords())) {
            return autoMonitorStationInfoDTOPage;
        }
        throw new UnifiedException("不存在记录");
    }

    /**
     * Copies selected live-value fields of every station into info DTOs. The river's control level
     * and its StandardEnum label are added when the owning river has controlQua set.
     */
    @Override
    public List<AutoMonitorStationInfoDTO> stationList() {
        List<AutoMonitorStationInfoDTO> autoMonitorStationInfoDTOS = new ArrayList<>();
        List<WaterQualityStation> stations = waterQualityStationMapper.selectList(null);
        if (!CollectionUtils.isEmpty(stations)) {
            stations.forEach(t -> {
                AutoMonitorStationInfoDTO dto = new AutoMonitorStationInfoDTO();
                dto.setId(t.getId());
                dto.setSiteCode(t.getSiteCode());
                dto.setCod(t.getCod());
                dto.setDdl(t.getDdl());
                dto.setIsOnline(t.getIsOnline());
                dto.setNd(t.getNd());
                dto.setPh(t.getPh());
                dto.setRjy(t.getRjy());
                dto.setSiteName(t.getSiteName());
                dto.setTemperature(t.getTemperature());
                dto.setTimestamp(t.getDataTime());
                dto.setZd(t.getZd());
                dto.setZl(t.getZl());
                dto.setSynthesizeDecide(t.getSynthesizeDecide());
                dto.setSixLevelAlarm(t.getSixLevelAlarm());
                dto.setSixLevelStartTime(t.getSixLevelStartTime());
                if (t.getBelongRiverId() != null) {
                    // The river is fetched once per station here, so the query count grows with
                    // the number of stations.
                    River river = riverService.getById(t.getBelongRiverId());
                    if (river != null && river.getControlQua() != null) {
                        dto.setControlLevel(Long.valueOf(river.getControlQua()));
                        dto.setControlLevelName(StandardEnum.getStandardValue(Long.valueOf(river.getControlQua())));
                    }
                }
                autoMonitorStationInfoDTOS.add(dto);
            });
        }
        return autoMonitorStationInfoDTOS;
    }

    /**
     * Turns time-series rows into up to eight factor series (COD, 氨氮, 总磷, DO, 浊度, 电导率, PH, 温度)
     * with type codes 1 to 8. The request's types list chooses which series are returned. No rows
     * at all throws UnifiedException.
     */
    @Override
    public List<AutoMonitorStationFactorValueDTO> diagram(AutoMonitorStationRequestAll requestDTO) {
        List<AutoMonitorDiagramDTO> diagram = waterQualityStationMapper.diagram(requestDTO,
                requestDTO.getPDateBegin() == null ? null : requestDTO.getPDateBegin().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                , requestDTO.getPDateEnd() == null ? null : requestDTO.getPDateEnd().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        );
        if (CollectionUtils.isEmpty(diagram)) {
            throw new UnifiedException("该站点下不存在数据信息");
        }
        // One value list and one series object per factor. A series object exists even when no row
        // has that factor, in which case its id, name and type stay unset.
        List<AutoMonitorStationFactorValueDTO> list = new ArrayList<>();
        List<AutoMonitorStationFactorValueCotentDTO> nhList = new ArrayList<>();
        List<AutoMonitorStationFactorValueCotentDTO> tpList = new ArrayList<>();
        List<AutoMonitorStationFactorValueCotentDTO> cod = new ArrayList<>();
        List<AutoMonitorStationFactorValueCotentDTO> do1List = new ArrayList<>();
        List<AutoMonitorStationFactorValueCotentDTO> ntuList = new ArrayList<>();
        List<AutoMonitorStationFactorValueCotentDTO> ddlList = new ArrayList<>();
        List<AutoMonitorStationFactorValueCotentDTO> phList = new ArrayList<>();
        List<AutoMonitorStationFactorValueCotentDTO> temList = new ArrayList<>();

        AutoMonitorStationFactorValueDTO cod_aa = new AutoMonitorStationFactorValueDTO();
        AutoMonitorStationFactorValueDTO nh_aa = new AutoMonitorStationFactorValueDTO();
        AutoMonitorStationFactorValueDTO tp_aa = new AutoMonitorStationFactorValueDTO();
        AutoMonitorStationFactorValueDTO do_aa = new AutoMonitorStationFactorValueDTO();
        AutoMonitorStationFactorValueDTO ntu_aa = new AutoMonitorStationFactorValueDTO();
        AutoMonitorStationFactorValueDTO ddl_aa = new AutoMonitorStationFactorValueDTO();
        AutoMonitorStationFactorValueDTO ph_aa = new AutoMonitorStationFactorValueDTO();
        AutoMonitorStationFactorValueDTO tem_aa = new AutoMonitorStationFactorValueDTO();

        List<AutoMonitorStationFactorValueCotentDTO> codcotentList = new ArrayList<>();

        // Each row adds a point only for non-empty factor values. Site id and name on a series are
        // overwritten per row, so they come from the last contributing row.
        diagram.forEach(t -> {
            if (!StringUtils.isEmpty(t.getCod())) {
                AutoMonitorStationFactorValueCotentDTO autoMonitorStationFactorValueCotentDTO = new AutoMonitorStationFactorValueCotentDTO();
                autoMonitorStationFactorValueCotentDTO.setValue(t.getCod());
                autoMonitorStationFactorValueCotentDTO.setTime(t.getTimestamp());
                cod_aa.setSiteId(t.getId());
                cod_aa.setSiteName(t.getSiteName());
                cod_aa.setFactorName("COD");
                cod_aa.setType(1);
                codcotentList.add(autoMonitorStationFactorValueCotentDTO);

            }
            if (!StringUtils.isEmpty(t.getNd())) {
                AutoMonitorStationFactorValueCotentDTO autoMonitorStationFactorValueCotentDTO = new AutoMonitorStationFactorValueCotentDTO();
                autoMonitorStationFactorValueCotentDTO.setValue(t.getNd());
                autoMonitorStationFactorValueCotentDTO.setTime(t.getTimestamp());
                nh_aa.setSiteId(t.getId());
                nh_aa.setSiteName(t.getSiteName());
                nh_aa.setFactorName("氨氮");
                nh_aa.setType(2);
                nhList.add(autoMonitorStationFactorValueCotentDTO);
            }
            if (!StringUtils.isEmpty(t.getZl())) {
                AutoMonitorStationFactorValueCotentDTO autoMonitorStationFactorValueCotentDTO = new AutoMonitorStationFactorValueCotentDTO();
                autoMonitorStationFactorValueCotentDTO.setValue(t.getZl());
                autoMonitorStationFactorValueCotentDTO.setTime(t.getTimestamp());
                tp_aa.setSiteId(t.getId());
                tp_aa.setSiteName(t.getSiteName());
                tp_aa.setType(3);
                tp_aa.setFactorName("总磷");
                tpList.add(autoMonitorStationFactorValueCotentDTO);
            }
            if (!StringUtils.isEmpty(t.getRjy())) {
                AutoMonitorStationFactorValueCotentDTO autoMonitorStationFactorValueCotentDTO = new AutoMonitorStationFactorValueCotentDTO();
                autoMonitorStationFactorValueCotentDTO.setValue(t.getRjy());
                autoMonitorStationFactorValueCotentDTO.setTime(t.getTimestamp());
                do_aa.setSiteId(t.getId());
                do_aa.setSiteName(t.getSiteName());
                do_aa.setType(4);
                do_aa.setFactorName("DO");
                do1List.add(autoMonitorStationFactorValueCotentDTO);
            }
            if (!StringUtils.isEmpty(t.getZd())) {
                AutoMonitorStationFactorValueCotentDTO autoMonitorStationFactorValueCotentDTO = new AutoMonitorStationFactorValueCotentDTO();
                autoMonitorStationFactorValueCotentDTO.setValue(t.getZd());
                autoMonitorStationFactorValueCotentDTO.setTime(t.getTimestamp());
                ntu_aa.setSiteId(t.getId());
                ntu_aa.setSiteName(t.getSiteName());
                ntu_aa.setType(5);
                ntu_aa.setFactorName("浊度");
                ntuList.add(autoMonitorStationFactorValueCotentDTO);
            }
            if (!StringUtils.isEmpty(t.getDdl())) {
                AutoMonitorStationFactorValueCotentDTO autoMonitorStationFactorValueCotentDTO = new AutoMonitorStationFactorValueCotentDTO();
                autoMonitorStationFactorValueCotentDTO.setValue(t.getDdl());
                autoMonitorStationFactorValueCotentDTO.setTime(t.getTimestamp());
                ddl_aa.setSiteId(t.getId());
                ddl_aa.setSiteName(t.getSiteName());
                ddl_aa.setType(6);
                ddl_aa.setFactorName("电导率");
                ddlList.add(autoMonitorStationFactorValueCotentDTO);
            }
            if (!StringUtils.isEmpty(t.getPh())) {
                AutoMonitorStationFactorValueCotentDTO autoMonitorStationFactorValueCotentDTO = new AutoMonitorStationFactorValueCotentDTO();
                autoMonitorStationFactorValueCotentDTO.setValue(t.getPh());
                autoMonitorStationFactorValueCotentDTO.setTime(t.getTimestamp());
                ph_aa.setSiteId(t.getId());
                ph_aa.setSiteName(t.getSiteName());
                ph_aa.setType(7);
                ph_aa.setFactorName("PH");
                phList.add(autoMonitorStationFactorValueCotentDTO);
            }
            if (!StringUtils.isEmpty(t.getTemperature())) {
                AutoMonitorStationFactorValueCotentDTO autoMonitorStationFactorValueCotentDTO = new AutoMonitorStationFactorValueCotentDTO();
                autoMonitorStationFactorValueCotentDTO.setValue(t.getTemperature());
                autoMonitorStationFactorValueCotentDTO.setTime(t.getTimestamp());
                tem_aa.setSiteId(t.getId());
                tem_aa.setSiteName(t.getSiteName());
                tem_aa.setType(8);
                tem_aa.setFactorName("温度");
                temList.add(autoMonitorStationFactorValueCotentDTO);
            }
        });

        // Value lists are attached after the loop. Points keep row order, so their order is
        // whatever order the mapper returned.
        cod_aa.setFactorInfoList(codcotentList);
        nh_aa.setFactorInfoList(nhList);
        tp_aa.setFactorInfoList(tpList);
        do_aa.setFactorInfoList(do1List);
        ntu_aa.setFactorInfoList(ntuList);
        ddl_aa.setFactorInfoList(ddlList);
        ph_aa.setFactorInfoList(phList);
        tem_aa.setFactorInfoList(temList);

        // Series are added in fixed type order, whatever order the request lists them in. For
        // example, types [7, 1] return COD then PH, and a type repeated in the request is still
        // added once.
        if (!CollectionUtils.isEmpty(requestDTO.getTypes())) {
            List<Integer> types = requestDTO.getTypes();
            if (types.contains(1)) {
                list.add(cod_aa);
            }
            if (types.contains(2)) {
                list.add(nh_aa);
            }
            if (types.contains(3)) {
                list.add(tp_aa);
            }
            if (types.contains(4)) {
                list.add(do_aa);
            }
            if (types.contains(5)) {
                list.add(ntu_aa);
            }
            if (types.contains(6)) {
                list.add(ddl_aa);
            }
            if (types.contains(7)) {
                list.add(ph_aa);
            }
            if (types.contains(8)) {
                list.add(tem_aa);
            }
        }
        // A null or empty types list returns an empty list, even though the rows were read.
        return list;
    }

    /**
     * An empty wrapper means no conditions, so every row is returned.
     */
    @Override
    public List<WaterQualityStation> listAll() {
        return baseMapper.selectList(new LambdaQueryWrapper<>());
    }

    /**
     * Returns one station DTO with its monitor-item group id and pictures. A null id or a missing
     * station throws UnifiedException. The group id is set only when both the entity record and
     * its group binding exist.
     */
    @Override
    public WaterQualityStationDTO detail(Long objectid) {
        if (objectid == null) {
            throw new UnifiedException("请输入id");
        }
        WaterQualityStationDTO dto = waterQualityStationMapper.detail(objectid);
        if (dto == null) {
            throw new UnifiedException("水质站不存在！");
        }
        EntityInfoDTO entityInfoDTO = entityInfoService.selectByEntityTypeCodeAndRelationId(EntityTypeCodeEnum.MONITOR_STA_WATER_QUALITY.getCode(),dto.getId());
        if(entityInfoDTO!=null){
            EntityMonItmGrp grp = entityMonItmGrpService.selectByEntityId(entityInfoDTO.getId());
            if(grp!=null){
                dto.setMonitorItemGroupId(grp.getGroupId());
            }
        }

        /* 展示图片 */
        PicPathUtil picPathUtil = new PicPathUtil();
        // Uses the same path chain as add and update, so pictures linked there appear here.
        String path = picPathUtil.path("river").table(dto.getId())
                .path("riverMonitor")
                .abst()
                .path("riverWaterQuality")
                .table(dto.getId()).finish();
        dto.setPics(picSpaceService.convert(path));
        return dto;
    }

    /**
     * Groups important stations (isImportance 1) that have a region into one area entry per
     * region. Each entry carries the region name and per-station grade, time, online state and
     * river control level.
     */
    @Override
    public List<WaterQualityMonitorAreaDTO> listMonitorArea() {
        List<WaterQualityMonitorAreaDTO> dtos = new ArrayList<>();
        List<WaterQualityStation> waterQualityStations = waterQualityStationMapper.selectList(null);
        if (CollectionUtils.isEmpty(waterQualityStations)) {
            return dtos;
        }
        // Stations without a region or not marked important are dropped before grouping.
        Map<Long, List<WaterQualityStation>> waterQualityByRegionIdMap = waterQualityStations.stream().filter(f -> f.getRegionId() != null && f.getIsImportance() != null && f.getIsImportance() == 1)
                .collect(Collectors.groupingBy(WaterQualityStation::getRegionId));
        // groupingBy returns a map even when nothing passes the filter, so this check never ends
        // the method; an empty map simply yields an empty list.
        if (waterQualityByRegionIdMap == null) {
            return dtos;
        }

        List<Dictionary> dictionaries = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.REGION.getCode());
        Map<Integer, Dictionary> dictionaryMap = null;
        if (!CollectionUtils.isEmpty(dictionaries)) {
            // Dictionary entries with a null id are skipped. Keys are dictionary values, and
            // duplicate values throw IllegalStateException in toMap.
            dictionaryMap = dictionaries.stream().filter(f -> f.getId() != null).collect(Collectors.toMap(Dictionary::getValue, Function.identity()));
        }

        List<River> rivers = riverService.list();
        Map<Long, River> riverMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(rivers)) {
            riverMap.putAll(rivers.stream().collect(Collectors.toMap(River::getObjectId, t -> t)));
        }

        // Area order follows the HashMap iteration order of the grouping, so it is not sorted by
        // region.
        for (Map.Entry<Long, List<WaterQualityStation>> w : waterQualityByRegionIdMap.entrySet()) {
            WaterQualityMonitorAreaDTO areaDTO = new WaterQualityMonitorAreaDTO();
            dtos.add(areaDTO);
            // An area whose region is missing from the dictionary is still returned, with a null
            // name.
            if (dictionaryMap != null && dictionaryMap.containsKey(w.getKey().intValue())) {
                areaDTO.setName(dictionaryMap.get(w.getKey().intValue()).getName());
            }

            if (!CollectionUtils.isEmpty(w.getValue())) {
                List<WaterQualityMonitorAreaItemDTO> items = new ArrayList<>();
                areaDTO.setItems(items);
                for (WaterQualityStation waterQualityStation : w.getValue()) {
                    WaterQualityMonitorAreaItemDTO item = new WaterQualityMonitorAreaItemDTO();
                    item.setStaId(waterQualityStation.getId());
                    // The stored combined grade, its time and its name are taken from the station
                    // row, not recomputed.
                    item.setRealValue(waterQualityStation.getSynthesizeDecide());
                    item.setRealValueTime(waterQualityStation.getDataTime());
                    item.setRealValueName(waterQualityStation.getSynthesizeDecideName());
                    item.setStaName(waterQualityStation.getSiteName());
                    item.setIsOnline(waterQualityStation.getIsOnline());
                    if (waterQualityStation.getBelongRiverId() != null) {
                        River river = riverMap.get(waterQualityStation.getBelongRiverId());
                        if (river != null && river.getControlQua() != null) {
                            item.setControlLevel(river.getControlQua());
                            // The label comes from StandardEnum using the river's control level as
                            // a long.
                            item.setControlLevelName(StandardEnum.getStandardValue(river.getControlQua().longValue()));
                        }
                    }
                    items.add(item);
                }
            }
        }
        return dtos;
    }

    /**
     * Stations not yet attached to any river.
     */
    @Override
    public List<WaterQualityStation> unBindRiverList() {
        return waterQualityStationMapper.selectList(new LambdaQueryWrapper<WaterQualityStation>()
                .isNull(WaterQualityStation::getBelongRiverId));
    }

    /**
     * Stations with no factor category set.
     */
    @Override
    public List<WaterQualityStation> unBindFactorTypeList() {
        return waterQualityStationMapper.selectList(new LambdaQueryWrapper<WaterQualityStation>()
                .isNull(WaterQualityStation::getFactorCategory));
    }

    /**
     * Stations with no function type set.
     */
    @Override
    public List<WaterQualityStation> unBindFunctionTypeList() {
        return waterQualityStationMapper.selectList(new LambdaQueryWrapper<WaterQualityStation>()
                .isNull(WaterQualityStation::getFunctionType));
    }

    /**
     * Sets the owning river for a list of stations in one transaction. Missing river id or an
     * empty id list throws UnifiedException.
     */
    @Override
    @Transactional
    public Boolean bind(BindStationReqDTO reqDTO) {
        if (reqDTO.getStationIds().size() > 0 && reqDTO.getRiverId() != null) {
            List<Long> wqsIds = reqDTO.getStationIds();
            List<WaterQualityStation> retList = new ArrayList<>();
            for (Long id : wqsIds) {
                // Each entity holds only id and river id. Under MyBatis-Plus's default strategy,
                // updateBatchById skips nulls, so no other column changes.
                WaterQualityStation waterQualityStation = new WaterQualityStation();
                waterQualityStation.setId(id);
                waterQualityStation.setBelongRiverId(reqDTO.getRiverId());
                retList.add(waterQualityStation);
            }
            // Returns the batch update's success flag; ids with no matching row change nothing.
            return updateBatchById(retList);
        } else {
            throw new UnifiedException("水质站点id和需要绑定的河道id存在空值");
        }
    }

    /**
     * Copies every station row into a DTO by matching property names.
     */
    @Override
    public List<WaterQualityStationDTO> findList() {
        List<WaterQualityStation> waterQualityStation = waterQualityStationMapper.selectList(null);
        List<WaterQualityStationDTO> waterQualityStations = new ArrayList<>();
        waterQualityStation.forEach(w -> {
            WaterQualityStationDTO dto = new WaterQualityStationDTO();
            BeanUtils.copyProperties(w, dto);
            waterQualityStations.add(dto);
        });
        return waterQualityStations;
    }

    /**
     * Returns the newest reading only when it is recent enough for the current hour. It adds the
     * river control level, per-factor change directions against the previous reading, per-factor
     * grades and a combined grade. Returns null when no reading qualifies. A missing station
     * throws.
     */
    @Override
    public WaterQualityDataRealDTO realData(Long id) {
        WaterQualityStation station = baseMapper.selectById(id);
        if (station == null) {
            throw new UnifiedException("站点不存在！");
        }
        WaterQualityDataRealDTO dto = null;
        LocalDateTime now = LocalDateTime.now();
        // Three cut-offs are built from today's date: 08:00 (todatEight), 09:00 (todatNight) and
        // 07:00 (todatEleven), plus 08:00 yesterday.
        LocalDateTime todatEight = LocalDateTime.of(now.toLocalDate(), LocalTime.of(8, 0));
        LocalDateTime todatNight = LocalDateTime.of(now.toLocalDate(), LocalTime.of(9, 0));
        LocalDateTime todatEleven = LocalDateTime.of(now.toLocalDate(), LocalTime.of(7, 0));
        LocalDateTime yestdayEight = todatEight.minusDays(1);

        WaterQualityData newest = waterQualityDataMapper.selectNewest(id);
        if (newest != null && newest.getDateTimestamp() != null) {
            // Before 08:00, a reading from yesterday 08:00 onward is accepted. From 08:00 to
            // 09:00, a reading from today 07:00 onward is accepted. After that, only readings from
            // today 08:00 qualify. For example, at 08:30 a 07:15 reading is shown, but at 10:00
            // the same reading gives null.
            if (now.isBefore(todatEight)) {
                if (!newest.getDateTimestamp().isBefore(yestdayEight)) {
                    dto = new WaterQualityDataRealDTO();
                    BeanUtils.copyProperties(newest, dto);
                }
            } else if (now.isBefore(todatNight)) {
                if (!newest.getDateTimestamp().isBefore(todatEleven)) {
                    dto = new WaterQualityDataRealDTO();
                    BeanUtils.copyProperties(newest, dto);
                }
            } else {
                if (!newest.getDateTimestamp().isBefore(todatEight)) {
                    dto = new WaterQualityDataRealDTO();
                    BeanUtils.copyProperties(newest, dto);
                }
            }
        }
        // A stale or missing reading skips all enrichment and the method returns null.
        if (dto != null) {
            if (station.getBelongRiverId() != null) {
                River river = riverService.getById(station.getBelongRiverId());
                if (river != null && river.getControlQua() != null) {
                    dto.setControlLevel(Long.valueOf(river.getControlQua()));
                    dto.setControlLevelName(StandardEnum.getStandardValue(Long.valueOf(river.getControlQua())));
                }
            }

            // Each change is 1, -1 or 0, comparing the shown reading with the one just before it.
            // No earlier reading leaves every change unset.
            List<WaterQualityData> before = waterQualityDataMapper.selectNewestBeforeTime(id, dto.getDateTimestamp());
            if (before != null && before.size() > 0) {
                dto.setCodChange(this.getParamChange(dto.getCod(), before.get(0).getCod()));
                dto.setDdlChange(this.getParamChange(dto.getDdl(), before.get(0).getDdl()));
                dto.setLanlvzaoChange(this.getParamChange(dto.getLanlvzao(), before.get(0).getLanlvzao()));
                dto.setNdChange(this.getParamChange(dto.getNd(), before.get(0).getNd()));
                dto.setOrpChange(this.getParamChange(dto.getOrp(), before.get(0).getOrp()));
                dto.setPhChange(this.getParamChange(dto.getPh(), before.get(0).getPh()));
                dto.setRjyChange(this.getParamChange(dto.getRjy(), before.get(0).getRjy()));
                dto.setTemperatureChange(this.getParamChange(dto.getTemperature(), before.get(0).getTemperature()));
                dto.setTmdChange(this.getParamChange(dto.getTmd(), before.get(0).getTmd()));
                dto.setZdChange(this.getParamChange(dto.getZd(), before.get(0).getZd()));
                dto.setZlChange(this.getParamChange(dto.getZl(), before.get(0).getZl()));
            }

            // Only factors present on the reading are graded and collected. isAllNull stays true
            // when all five are null, and then no combined grade is set.
            List<Long> sids = new ArrayList<>();
            boolean isAllNull = true;
            Long phS = null;
            if (dto.getPh() != null) {
                Result<Long> phR = factorStandardApi.getFactorStandard(Double.valueOf(dto.getPh()), FactorEnum.PH.getType());
                // A null answer from the grade service counts as grade 1, as in list.
                phS = (phR != null && phR.getData() != null) ? phR.getData() : 1L;
                dto.setPhDecide(phS);
                sids.add(phS);
                if (isAllNull) {
                    isAllNull = false;
                }
            }
            Long rjyS = null;
            if (dto.getRjy() != null) {
                Result<Long> rjyR = factorStandardApi.getFactorStandard(Double.valueOf(dto.getRjy()), FactorEnum.RJY.getType());
                rjyS = (rjyR != null && rjyR.getData() != null) ? rjyR.getData() : 1L;
                dto.setRjyDecide(rjyS);
                sids.add(rjyS);
                if (isAllNull) {
                    isAllNull = false;
                }
            }
            Long codS = null;
            if (dto.getCod() != null) {
                // The inner null check repeats the outer one, so the value passed is always the
                // parsed cod.
                Result<Long> codR = factorStandardApi.getFactorStandard(dto.getCod() != null ? Double.valueOf(dto.getCod()) : 0, FactorEnum.COD.getType());
                codS = (codR != null && codR.getData() != null) ? codR.getData() : 1L;
                dto.setCodDecide(codS);
                sids.add(codS);
                if (isAllNull) {
                    isAllNull = false;
                }
            }
            Long ndS = null;
            if (dto.getNd() != null) {
                Result<Long> ndR = factorStandardApi.getFactorStandard(Double.valueOf(dto.getNd()), FactorEnum.ND.getType());
                ndS = (ndR != null && ndR.getData() != null) ? ndR.getData() : 1L;
                dto.setNdDecide(ndS);
                sids.add(ndS);
                if (isAllNull) {
                    isAllNull = false;
                }
            }
            Long zlS = null;
            if (dto.getZl() != null) {
                Result<Long> zlR = factorStandardApi.getFactorStandard(Double.valueOf(dto.getZl()), FactorEnum.ZL.getType());
                zlS = (zlR != null && zlR.getData() != null) ? zlR.getData() : 1L;
                dto.setZlDecide(zlS);
                sids.add(zlS);
                if (isAllNull) {
                    isAllNull = false;
                }
            }
            // The combined grade is the highest collected grade. For example, ph 1, rjy 3 and nd 2
            // give 3 with its StandardEnum name.
            if (!isAllNull) {
                sids = sids.stream().sorted(Long::compareTo).collect(Collectors.toList());
                Long zonghe = sids.get(sids.size() - 1);
                dto.setSynthesizeDecide(zonghe);
                dto.setSynthesizeDecideName(StandardEnum.getStandardValue(zonghe));
            }
        }
        return dto;
    }

    /**
     * Compares two numeric strings after rounding both to two decimals. Returns -1 if the value
     * fell, 1 if it rose, and 0 if either value is null or the rounded values match. A non-numeric
     * string throws NumberFormatException.
     */
    private Integer getParamChange(String newestValue, String beforeValue) {
        Integer change = 0;
        if (newestValue != null) {
            BigDecimal realValue = new BigDecimal(newestValue);
            if (beforeValue != null) {
                BigDecimal preValue = new BigDecimal(beforeValue);
                // Rounding mode 4 is BigDecimal.ROUND_HALF_UP. For example, newest "1.234" gives
                // 1.23 and before "1.235" gives 1.24, so the result is -1.
                double preValueDouble = preValue.setScale(2, 4).doubleValue();
                double realValueDouble = realValue.setScale(2, 4).doubleValue();
                if (preValueDouble > realValueDouble) {
                    change = -1;
                } else if (preValueDouble < realValueDouble) {
                    change = 1;
                }
            }
        }
        return change;
    }

    /**
     * Lists a river's directly owned stations tagged bindType 1, followed by stations related
     * through commonRelationService tagged bindType 2.
     */
    @Override
    public List<WaterQualityStationDetail> listBindByRiverId(Long riverId) {
        List<WaterQualityStationDetail> retList = new ArrayList<>();
        // Calls list without the ordering flag, so the owned stations come in parallel-completion
        // order.
        List<WaterQualityStationDetail> list = this.list(riverId, null);
        retList.addAll(list);
        if (!CollectionUtils.isEmpty(list)) {
            // Tagging after addAll still affects retList, because both lists hold the same detail
            // objects.
            list.forEach(l -> {
                l.setBindType(1);
            });
        }
        MonitorStationInfoDTO monitorStationInfoDTO = commonRelationService.relList(2, null, riverId);
        if (monitorStationInfoDTO != null && !CollectionUtils.isEmpty(monitorStationInfoDTO.getWqs())) {
            List<WaterQualityStationDetail> wqs = monitorStationInfoDTO.getWqs();
            // Related stations are tagged and appended after the owned ones. A station present in
            // both sources appears twice.
            wqs.stream().forEach(w -> w.setBindType(2));
            retList.addAll(wqs);
        }
        return retList;
    }

    /**
     * Delegates entirely to the mapper's relieveSubordinate statement and returns its result.
     */
    @Override
    public Boolean relieveSubordinate(Long stationId) {
        return waterQualityStationMapper.relieveSubordinate(stationId);
    }

    /**
     * Re-registers every station as a water-quality entity, one save per row, using its current
     * name.
     */
    @Override
    public void synAllDataToEntity() {
        List<WaterQualityStation> stations = baseMapper.selectList(null);
        if (!CollectionUtils.isEmpty(stations)) {
            stations.forEach(t -> {
                entityInfoHelper.save(t.getId(),t.getSiteName(),EntityTypeCodeEnum.MONITOR_STA_WATER_QUALITY);
            });
        }
    }

    /**
     * Lists non-deleted stations with the worst grade of their readings in the given window and
     * their river's control level as warningValue. The list is sorted by dataTime descending with
     * null times last.
     */
    @Override
    public List<WaterQualityStationByDefenseDTO> listByDefense(LocalDateTime startTime, LocalDateTime endTime) {
        // 下方并行流会并发写入
        List<WaterQualityStationByDefenseDTO> retList = Collections.synchronizedList(new ArrayList<>());
        // Readings are grouped by site code and matched to stations through siteCode.
        Map<String/*siteCode*/, List<com.valdanix.xihu.basicinfo.dto.rpc.WaterQualityData>> waterQualityDataMap = new HashMap<>();
        // With either time missing, no readings are loaded and every station is returned without a
        // window grade.
        if (startTime != null && endTime != null) {
            DateTimeFormatter dateTimeFormatter=DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            String sTime = dateTimeFormatter.format(startTime);
            String eTime = dateTimeFormatter.format(endTime);
            Result<List<com.valdanix.xihu.basicinfo.dto.rpc.WaterQualityData>> listResult = dataStoreApi.hisViewByDefenseTimeQuality(sTime, eTime);
            if (listResult != null && !CollectionUtils.isEmpty(listResult.getData())) {
                List<com.valdanix.xihu.basicinfo.dto.rpc.WaterQualityData> waterQualityData = listResult.getData();
                waterQualityDataMap.putAll(waterQualityData.stream().filter(f -> f.getSiteCode() != null).collect(Collectors.groupingBy(com.valdanix.xihu.basicinfo.dto.rpc.WaterQualityData::getSiteCode)));
            }
        }

        // Only rows with isDeleted 0 are considered; an empty table returns the empty synchronized
        // list.
        List<WaterQualityStation> list = baseMapper.selectList(new LambdaQueryWrapper<WaterQualityStation>().eq(WaterQualityStation::getIsDeleted, 0));
        if (CollectionUtils.isEmpty(list)) {
            return retList;
        }
        // River ids of all stations, nulls included, feed one IN query instead of a lookup per
        // station.
        List<Long> collect = list.stream().map(WaterQualityStation::getBelongRiverId).collect(Collectors.toList());
        List<River> rivers = riverService.list(new LambdaQueryWrapper<River>().in(River::getObjectId, collect));
        Map<Long, River> riverMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(rivers)) {
            riverMap.putAll(rivers.stream().collect(Collectors.toMap(River::getObjectId, t -> t)));
        }

        // Stations are processed in parallel. Only the synchronized retList is written, and the
        // two maps are only read.
        list.parallelStream().forEach(dto -> {
            WaterQualityStationByDefenseDTO defenseDTO = new WaterQualityStationByDefenseDTO();
            BeanUtils.copyProperties(dto, defenseDTO);
            retList.add(defenseDTO);

            if (waterQualityDataMap != null && waterQualityDataMap.containsKey(dto.getSiteCode()) && !CollectionUtils.isEmpty(waterQualityDataMap.get(dto.getSiteCode()))) {
                List<com.valdanix.xihu.basicinfo.dto.rpc.WaterQualityData> waterQualityDatas = waterQualityDataMap.get(dto.getSiteCode());
                if (!CollectionUtils.isEmpty(waterQualityDatas)) {
                    // The grade is the maximum non-null synthesizeDecide in the window, starting
                    // from 0. For example, readings graded 2, 5 and 3 give 5, and readings all
                    // without grades give 0.
                    Integer synthesizeDecide = 0;
                    for (com.valdanix.xihu.basicinfo.dto.rpc.WaterQualityData waterQualityData : waterQualityDatas) {
                        if (waterQualityData != null && waterQualityData.getSynthesizeDecide() != null) {
                            if (waterQualityData.getSynthesizeDecide() > synthesizeDecide) {
                                synthesizeDecide = waterQualityData.getSynthesizeDecide();
                            }
                        }
                    }
                    defenseDTO.setSynthesizeDecide(synthesizeDecide);
                    // Grades 1 to 6 get the labels Ⅰ, Ⅱ, Ⅲ, Ⅳ, Ⅴ and 劣Ⅴ; grade 0 clears the name.
                    if (defenseDTO.getSynthesizeDecide() == 1) {
                        defenseDTO.setSynthesizeDecideName("Ⅰ");
                    } else if (defenseDTO.getSynthesizeDecide() == 2) {
                        defenseDTO.setSynthesizeDecideName("Ⅱ");
                    } else if (defenseDTO.getSynthesizeDecide() == 3) {
                        defenseDTO.setSynthesizeDecideName("Ⅲ");
                    } else if (defenseDTO.getSynthesizeDecide() == 4) {
                        defenseDTO.setSynthesizeDecideName("Ⅳ");
                    } else if (defenseDTO.getSynthesizeDecide() == 5) {
                        defenseDTO.setSynthesizeDecideName("Ⅴ");
                    } else if (defenseDTO.getSynthesizeDecide() == 6) {
                        defenseDTO.setSynthesizeDecideName("劣Ⅴ");
                    } else if (defenseDTO.getSynthesizeDecide() == 0) {
                        defenseDTO.setSynthesizeDecideName(null);
                    }
                }
            }

            // warningValue is the owning river's controlQua; a station without a river, or with a
            // river not found, keeps whatever was copied from the row.
            if (defenseDTO.getBelongRiverId() != null) {
                River river = riverMap.get(defenseDTO.getBelongRiverId());
                if (river != null) {
                    defenseDTO.setWarningValue(river.getControlQua());
                }
            }
        });

        // The sort is rebuilt into a plain list, because parallel insertion left retList in
        // arbitrary order.
        if (!CollectionUtils.isEmpty(retList)) {
            List<WaterQualityStationByDefenseDTO> listSort = new ArrayList<>();
            List<WaterQualityStationByDefenseDTO> dataTime = new ArrayList<>();
            List<WaterQualityStationByDefenseDTO> dataTimeNull = new ArrayList<>();
            for (WaterQualityStationByDefenseDTO waterQualityStationByDefenseDTO : retList) {
                if (waterQualityStationByDefenseDTO != null && waterQualityStationByDefenseDTO.getDataTime() != null) {
                    dataTime.add(waterQualityStationByDefenseDTO);
                } else {
                    dataTimeNull.add(waterQualityStationByDefenseDTO);
                }
            }
            // Newest dataTime first; entries without a dataTime follow in their arrival order.
            dataTime.sort(Comparator.comparing(WaterQualityStationByDefenseDTO::getDataTime).reversed());
            listSort.addAll(dataTime);
            listSort.addAll(dataTimeNull);
            return listSort;
        }

        return retList;
    }

    /**
     * Reads station rows from an uploaded Excel file, checks each row, and inserts or updates them
     * by site code in one transaction. The first invalid row aborts the whole import with a
     * UnifiedException.
     */
    @Override
    @Transactional
    public boolean importData(MultipartFile file) {
        Boolean b = true;
        try {
            InputStream inputStream = file.getInputStream();
            // The stream is parsed into import rows by ExcelUtil with the two int arguments passed
            // as given; an empty sheet writes nothing and returns true.
            List<WaterQualityStationImportVo> vos = ExcelUtil.getInputList(inputStream, WaterQualityStationImportVo.class, 1, 1);

            if (!CollUtil.isEmpty(vos)) {
                // Existing non-deleted stations are keyed by siteCode. If two share a code, the
                // first is kept by the merge function.
                List<WaterQualityStation> streetLamps = baseMapper.selectList(new LambdaQueryWrapper<WaterQualityStation>().eq(WaterQualityStation::getIsDeleted, 0));
                Map<String, WaterQualityStation> bsMap = streetLamps.stream().collect(Collectors.toMap(WaterQualityStation::getSiteCode, v -> v, (v1, v2) -> v1));
                Map<String, WaterQualityStation> importBs = new HashMap<>();
                // Site code, site name and device code are required on every row.
                for (WaterQualityStationImportVo t : vos) {
                    if(StrUtil.isEmpty(t.getSiteCode())){
                        throw new UnifiedException("站点编号不能为空");
                    }
                    if(StrUtil.isEmpty(t.getSiteName())){
                        throw new UnifiedException("站点名称不能为空");
                    }
                    if(StrUtil.isEmpty(t.getDeviceCode())){
                        throw new UnifiedException("设备编号不能为空");
                    }
                    // Longitude must lie within 0 to 180 and latitude within 0 to 90; null
                    // coordinates skip both checks.
                    if(t.getLongitude()!=null){
                        if(t.getLongitude()<0||t.getLongitude()>180){
                            throw new UnifiedException("经度范围在0-180");
                        }
                        // Decimal places are counted from the Double's string form. For example,
                        // 120.1234567 becomes "120.1234567": length 11 minus dot index 3 minus 1
                        // gives 7, which is rejected.
                        int len = (t.getLongitude() + "").length() - (t.getLongitude() + "").indexOf(".") - 1;
                        if(len>6){
                            throw new UnifiedException("经度小数位不能超过6位");
                        }
                    }
                    if(t.getLatitude()!=null) {
                        if (t.getLatitude() < 0 || t.getLatitude() > 90) {
                            throw new UnifiedException("纬度范围在0-90");
                        }
                        int len = (t.getLatitude() + "").length() - (t.getLatitude() + "").indexOf(".") - 1;
                        if (len > 6) {
                            throw new UnifiedException("纬度小数位不能超过6位");
                        }
                    }
                    WaterQualityStation dto = new WaterQualityStation();
                    BeanUtils.copyProperties(t, dto);
                    // A matching existing site code supplies the id, so saveOrUpdateBatch updates
                    // that row instead of inserting a new one.
                    if (bsMap.containsKey(t.getSiteCode())) {
                        dto.setId(bsMap.get(t.getSiteCode()).getId());
                    }
                    // Rows are keyed by site code, so a later row in the file with the same code
                    // replaces an earlier one.
                    importBs.put(dto.getSiteCode(), dto);
                }
                // Rows with an id are updated and rows without one are inserted, in a single batch
                // within the transaction.
                saveOrUpdateBatch(importBs.values());
            }
        } catch (UnifiedException e) {
            // Validation failures are rethrown with their own message, so the caller sees the
            // specific rule that failed.
            throw new UnifiedException(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            // Any other failure, including read or parse errors, becomes a generic
            // UnifiedException. Being a runtime exception, it rolls back the transaction.
            throw new UnifiedException("excel解析异常");
        }
        return b;
    }

    /**
     * Clears the six-level alarm flag and its start time on the station row, then saves the row
     * with updateById.
     */
    @Override
    public Boolean releaseSixLevelAlarm(Long stationId) {
        WaterQualityStation waterQualityStation = baseMapper.selectById(stationId);
        if(null!=waterQualityStation){
            waterQualityStation.setSixLevelAlarm(false);
            waterQualityStation.setSixLevelStartTime(null);
        }
        return updateById(waterQualityStation);
    }
}
