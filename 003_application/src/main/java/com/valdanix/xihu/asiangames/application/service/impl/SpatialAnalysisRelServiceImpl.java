/*
 * Maintains links between a business record, keyed by business ID and business type, and entity
 * records of several kinds, and reads those links back with entity names. bind makes the stored
 * entity IDs for one business and entity type match a given list by deleting rows that are no
 * longer wanted and inserting missing ones. bindByBusinessId repeats that for each entity type.
 * listByBusinessId reads the rows, groups them by entity type and asks getEntityNameMap for names.
 * getEntityNameMap picks either a remote hydrology API or a local mapper according to the type's
 * index.
 */
package com.valdanix.xihu.asiangames.application.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.asiangames.application.dao.entity.EnvSanitationOffice;
import com.valdanix.xihu.asiangames.application.dao.entity.LawEnforcementSquadron;
import com.valdanix.xihu.asiangames.application.dao.entity.SpatialAnalysisRel;
import com.valdanix.xihu.asiangames.application.dao.entity.Station;
import com.valdanix.xihu.asiangames.application.dao.entity.VehicleLocation;
import com.valdanix.xihu.asiangames.application.dao.entity.Video;
import com.valdanix.xihu.asiangames.application.dao.entity.Warehouse;
import com.valdanix.xihu.asiangames.application.dao.entity.WaterQualityStation;
import com.valdanix.xihu.asiangames.application.dao.mapper.EnvSanitationOfficeMapper;
import com.valdanix.xihu.asiangames.application.dao.mapper.LawEnforcementSquadronMapper;
import com.valdanix.xihu.asiangames.application.dao.mapper.SpatialAnalysisRelMapper;
import com.valdanix.xihu.asiangames.application.dao.mapper.StationMapper;
import com.valdanix.xihu.asiangames.application.dao.mapper.VehicleLocationMapper;
import com.valdanix.xihu.asiangames.application.dao.mapper.VideoMapper;
import com.valdanix.xihu.asiangames.application.dao.mapper.WarehouseMapper;
import com.valdanix.xihu.asiangames.application.dao.mapper.WaterQualityStationMapper;
import com.valdanix.xihu.asiangames.application.service.SpatialAnalysisRelService;
import com.valdanix.xihu.asiangames.common.UnifiedException;
import com.valdanix.xihu.asiangames.dto.request.SpatialAnalysisRelBindItem;
import com.valdanix.xihu.asiangames.dto.request.SpatialAnalysisRelListRequest;
import com.valdanix.xihu.asiangames.dto.response.SpatialAnalysisRelDTO;
import com.valdanix.xihu.asiangames.dto.response.SpatialAnalysisRelListDTO;
import com.valdanix.xihu.asiangames.enums.SpatialAnalysisRelTypeEnum;
import com.valdanix.xihu.basicinfo.api.HydrologyStationApi;
import com.valdanix.xihu.basicinfo.dto.response.HydrologyStationDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 空间区域分析业务表与实体表关联表 服务实现类
 * </p>
 *
 */
@Service
public class SpatialAnalysisRelServiceImpl extends
        ServiceImpl<SpatialAnalysisRelMapper, SpatialAnalysisRel>
        implements SpatialAnalysisRelService {
    private static final Logger log = LoggerFactory.getLogger(SpatialAnalysisRelServiceImpl.class);
    /**
     * Remote lookup shared by the water level, rainfall and flow types; each mapper below serves
     * one entity type in getEntityNameMap.
     */
    @Resource
    private HydrologyStationApi hydrologyStationApi;

    @Resource
    private WaterQualityStationMapper waterQualityStationMapper;

    @Resource
    private VideoMapper videoMapper;

    @Resource
    private StationMapper stationMapper;

    @Resource
    private VehicleLocationMapper vehicleLocationMapper;

    @Resource
    private LawEnforcementSquadronMapper lawEnforcementSquadronMapper;

    @Resource
    private EnvSanitationOfficeMapper envSanitationOfficeMapper;

    @Resource
    private WarehouseMapper warehouseMapper;

    /**
     * Makes the stored set for one business and entity type equal to entityIds. For example, with
     * entities 1 and 2 stored and entityIds [2, 3], it deletes the row of 1, keeps 2 and inserts
     * 3. When rows exist, the list is changed in place, so it must be modifiable, and afterwards
     * it holds only the inserted IDs. Any failure, including a null list while rows exist, is
     * logged and rethrown as the bind-failure UnifiedException.
     */
    @Override
    @Transactional
    public Boolean bind(Long businessId, Integer businessType, Integer entityType, List<Long> entityIds) {
        try {
            List<SpatialAnalysisRel> rels = baseMapper
                .selectList(
                    new LambdaQueryWrapper<SpatialAnalysisRel>()
                        .eq(SpatialAnalysisRel::getBusinessId, businessId)
                        .eq(SpatialAnalysisRel::getBusinessType, businessType)
                        .eq(SpatialAnalysisRel::getEntityType, entityType)
                );

            // exists holds entity IDs already bound, while deleteIds holds relation row IDs rather
            // than entity IDs, because deleteBatchIds deletes by primary key.
            List<Long> exists = new ArrayList<>();
            List<Long> deleteIds = new ArrayList<>();
            if (!CollectionUtils.isEmpty(rels)) {
                exists.addAll(rels.stream().map(t -> t.getEntityId()).collect(Collectors.toList()));
                // 已绑定但不在新列表中的实体，按关联记录ID删除
                deleteIds.addAll(rels.stream().filter(t -> !entityIds.contains(t.getEntityId()))
                        .map(t -> t.getId()).collect(Collectors.toList()));

                // Must run after deleteIds is computed, since that filter reads entityIds;
                // removing already bound IDs leaves only new ones, so kept links are not inserted
                // twice.
                entityIds.removeAll(exists);
            }


            // The delete is skipped when nothing has to go, so an empty batch is never sent.
            if (!CollectionUtils.isEmpty(deleteIds)) {
                baseMapper.deleteBatchIds(deleteIds);
            }

            // An empty or null list here means every wanted entity was already bound or none was
            // wanted, so nothing is inserted.
            if (!CollectionUtils.isEmpty(entityIds)) {

                List<SpatialAnalysisRel> insertItems = new ArrayList<>();
                // Each new row carries the same business and entity type keys used by the lookup
                // query above, so a later bind with these keys finds it.
                entityIds.forEach(t -> {
                    SpatialAnalysisRel rel = new SpatialAnalysisRel();
                    rel.setEntityId(t);
                    rel.setEntityType(entityType);

                    rel.setBusinessType(businessType);
                    rel.setBusinessId(businessId);

                    insertItems.add(rel);
                });
                this.saveBatch(insertItems);
            }
        } catch (Exception e) {
            // The original exception is logged with its stack trace because the exception thrown
            // next carries only a fixed message.
            log.error(e.getMessage(), e);
            throw new UnifiedException("绑定失败！");

        }
        return true;
    }

    /**
     * Null or empty items leave all relations untouched and still return true. Each item re-syncs
     * one entity type through bind, so an item with an empty ID list removes every link of that
     * type.
     */
    @Override
    @Transactional
    public Boolean bindByBusinessId(Long businessId, Integer businessType, List<SpatialAnalysisRelBindItem> items) {
        if (!CollectionUtils.isEmpty(items)) {
            items.forEach(t -> {
                // Entity types not listed in items keep their existing relations. This call goes
                // through this instance, not the Spring proxy, so each bind runs in this method's
                // transaction.
                bind(businessId, businessType, t.getEntityType(), t.getEntityIds());
            });
        }
        return true;
    }

    /**
     * Returns one DTO per entity type found among the business's rows, or an empty list when there
     * are none.
     */
    @Override
    public List<SpatialAnalysisRelListDTO> listByBusinessId(SpatialAnalysisRelListRequest request) {

        List<SpatialAnalysisRelListDTO> dtos = new ArrayList<>();
        LambdaQueryWrapper<SpatialAnalysisRel> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SpatialAnalysisRel::getBusinessId, request.getBusinessId())
            .eq(SpatialAnalysisRel::getBusinessType, request.getBusinessType());
        // Without an entity type in the request, all types linked to the business are read, and
        // each becomes its own group below.
        if (request.getEntityType() != null) {
            queryWrapper.eq(SpatialAnalysisRel::getEntityType, request.getEntityType());
        }
        List<SpatialAnalysisRel> rels = baseMapper.selectList(queryWrapper);
        if (!CollectionUtils.isEmpty(rels)) {
            // Groups come out in the grouping map's iteration order, which the code does not sort;
            // rows inside a group keep the order of the query result.
            rels.stream().collect(Collectors.groupingBy(SpatialAnalysisRel::getEntityType)).forEach((k, v) -> {
                SpatialAnalysisRelListDTO businessRelListDTO = new SpatialAnalysisRelListDTO();
                // The DTO is added before its rels list is filled, which works because subItems is
                // attached by reference and filled afterwards.
                dtos.add(businessRelListDTO);

                businessRelListDTO.setEntityType(k);

                List<SpatialAnalysisRelDTO> subItems = new ArrayList<>();
                businessRelListDTO.setRels(subItems);


                List<Long> entityIds = new ArrayList<>();


                entityIds.addAll(v.stream().map(t -> t.getEntityId()).collect(Collectors.toList()));
                // One name lookup per entity type, not per row; a row whose entity is not found
                // gets a null entityName.
                Map<Long, String> entityNameMap = getEntityNameMap(k, entityIds);
                v.forEach(t -> {
                    SpatialAnalysisRelDTO subItem = new SpatialAnalysisRelDTO();
                    subItem.setEntityId(t.getEntityId());
                    subItem.setEntityName(entityNameMap.get(t.getEntityId()));
                    subItem.setEntityType(k);
                    subItem.setBusinessId(request.getBusinessId());
                    subItem.setId(t.getId());
                    subItems.add(subItem);

                });
            });

        }


        return dtos;
    }

    /**
     * 根据实体类型获取实体ID和名称映射表
     *
     * @param entityType 实体类型
     * @param entityIds  实体ID列表
     * @return Map<实体ID, 实体名称>
     */
    private Map<Long, String> getEntityNameMap(Integer entityType, List<Long> entityIds) {
        // Unknown types, empty ID lists and failed lookups all return an empty map, so callers see
        // null names rather than an error.
        Map<Long, String> entityMap = new HashMap<>();

        if (!CollectionUtils.isEmpty(entityIds)) {
            // The hydrology API and the warehouse query take an array, so the list is copied once
            // up front; the other local queries use the list itself.
            Long[] ids = new Long[entityIds.size()];
            for (int i = 0; i < entityIds.size(); i++) {
                ids[i] = entityIds.get(i);
            }
            // Types are matched by their enum index, and the water level, rainfall and flow
            // branches make the same remote call, differing only in which type they serve.
            if (entityType.equals(SpatialAnalysisRelTypeEnum.WATER_LEVEL.getIndex())) {
                // 水位站点 - 调用外部API
                Result<List<HydrologyStationDTO>> r = hydrologyStationApi.selectByIds(ids);
                // A null Result or empty data adds no names for these IDs.
                if (r != null && !CollectionUtils.isEmpty(r.getData())) {
                    r.getData().forEach(t -> entityMap.put(t.getId(), t.getName()));
                }
            } else if (entityType.equals(SpatialAnalysisRelTypeEnum.RAIN_FALL.getIndex())) {
                // 雨量站点 - 调用外部API
                Result<List<HydrologyStationDTO>> r = hydrologyStationApi.selectByIds(ids);
                if (r != null && !CollectionUtils.isEmpty(r.getData())) {
                    r.getData().forEach(t -> entityMap.put(t.getId(), t.getName()));
                }
            } else if (entityType.equals(SpatialAnalysisRelTypeEnum.FLUX.getIndex())) {
                // 流量站点 - 调用外部API
                Result<List<HydrologyStationDTO>> r = hydrologyStationApi.selectByIds(ids);
                if (r != null && !CollectionUtils.isEmpty(r.getData())) {
                    r.getData().forEach(t -> entityMap.put(t.getId(), t.getName()));
                }
            } else if (entityType.equals(SpatialAnalysisRelTypeEnum.WATER_QUALITY.getIndex())) {
                // 水质监测点
                List<WaterQualityStation> waterQualityStations = waterQualityStationMapper.selectList(
                        new LambdaQueryWrapper<WaterQualityStation>()
                                .in(WaterQualityStation::getId, entityIds)
                );
                if (!CollectionUtils.isEmpty(waterQualityStations)) {
                    // Water quality points are keyed by id and named by siteName, whereas video,
                    // station, squadron, office and warehouse rows key on objectid.
                    waterQualityStations.forEach(t -> entityMap.put(t.getId(), t.getSiteName()));
                }
            } else if (entityType.equals(SpatialAnalysisRelTypeEnum.VIDEO.getIndex())) {
                // 监控
                List<Video> videos = videoMapper.selectList(
                        new LambdaQueryWrapper<Video>()
                                .in(Video::getObjectid, entityIds)
                );
                if (!CollectionUtils.isEmpty(videos)) {
                    videos.forEach(t -> entityMap.put(t.getObjectid(), t.getName()));
                }
            } else if (entityType.equals(SpatialAnalysisRelTypeEnum.PUMP_SLUICE_STATION.getIndex())) {
                // 泵闸站
                List<Station> stations = stationMapper.selectList(
                        new LambdaQueryWrapper<Station>()
                                .in(Station::getObjectid, entityIds)
                );
                if (!CollectionUtils.isEmpty(stations)) {
                    stations.forEach(t -> entityMap.put(t.getObjectid(), t.getName()));
                }
            } else if (entityType.equals(SpatialAnalysisRelTypeEnum.VEHICLE.getIndex())) {
                // 车辆
                List<VehicleLocation> vehicleLocations = vehicleLocationMapper.selectList(
                        new LambdaQueryWrapper<VehicleLocation>()
                                .in(VehicleLocation::getId, entityIds)
                );
                if (!CollectionUtils.isEmpty(vehicleLocations)) {
                    // Vehicle rows, like water quality points, are keyed by id rather than
                    // objectid.
                    vehicleLocations.forEach(t -> entityMap.put(t.getId(), t.getName()));
                }
            } else if (entityType.equals(SpatialAnalysisRelTypeEnum.LAW_ENFORCEMENT_SQUADRON.getIndex())) {
                // 水政执法中队
                List<LawEnforcementSquadron> squadrons = lawEnforcementSquadronMapper.selectList(
                        new LambdaQueryWrapper<LawEnforcementSquadron>()
                                .in(LawEnforcementSquadron::getObjectid, entityIds)
                );
                if (!CollectionUtils.isEmpty(squadrons)) {
                    squadrons.forEach(t -> entityMap.put(t.getObjectid(), t.getName()));
                }
            } else if (entityType.equals(SpatialAnalysisRelTypeEnum.ENV_SANITATION_OFFICE.getIndex())) {
                // 环卫作业所
                List<EnvSanitationOffice> offices = envSanitationOfficeMapper.selectList(
                        new LambdaQueryWrapper<EnvSanitationOffice>()
                                .in(EnvSanitationOffice::getObjectid, entityIds)
                );
                if (!CollectionUtils.isEmpty(offices)) {
                    offices.forEach(t -> entityMap.put(t.getObjectid(), t.getName()));
                }
            } else if (entityType.equals(SpatialAnalysisRelTypeEnum.WAREHOUSE.getIndex())) {
                // 仓库
                List<Warehouse> warehouses = warehouseMapper.selectList(
                        new LambdaQueryWrapper<Warehouse>()
                                .in(Warehouse::getObjectid, ids)
                                .orderByDesc(Warehouse::getCreateTime)
                );
                // Rows arrive newest first and put overwrites earlier entries, so if two
                // warehouses share an objectid, the name of the oldest one is kept.
                if (!CollectionUtils.isEmpty(warehouses)) {
                    warehouses.forEach(t -> entityMap.put(t.getObjectid(), t.getName()));
                }
            }
        }

        return entityMap;
    }
}
