/*
 * Keeps the links between a ponding point and related entities of several kinds (hydrology
 * stations, water quality sensors, videos, pump sluice stations, vehicles, squadrons, sanitation
 * offices, warehouses), each link a row holding pondingPointId, entityType and entityId. The
 * three-argument bind makes the stored rows for one type match a requested id set by deleting
 * dropped rows and inserting new ones. The list-based bind repeats that for each type inside one
 * transaction. listByPondingPoint reads the rows, groups them by type and fills display names
 * through getEntityNameMap, which picks a local service, the hydrology API or the warehouse RPC by
 * type.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.api.HydrologyStationApi;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.EnvSanitationOffice;
import com.valdanix.xihu.basicinfo.dao.entity.LawEnforcementSquadron;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPointRel;
import com.valdanix.xihu.basicinfo.dao.entity.Station;
import com.valdanix.xihu.basicinfo.dao.entity.VehicleLocation;
import com.valdanix.xihu.basicinfo.dao.entity.Video;
import com.valdanix.xihu.basicinfo.dao.entity.WaterQualityStation;
import com.valdanix.xihu.basicinfo.dao.mapper.PondingPointRelMapper;
import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.PondingPointRelBindItem;
import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.PondingPointRelListRequest;
import com.valdanix.xihu.basicinfo.dto.response.HydrologyStationDTO;
import com.valdanix.xihu.basicinfo.dto.response.pondingPoint.PondingPointRelDTO;
import com.valdanix.xihu.basicinfo.dto.response.pondingPoint.PondingPointRelListDTO;
import com.valdanix.xihu.basicinfo.enums.PondingPointRelTypeEnum;
import com.valdanix.xihu.basicinfo.service.EnvSanitationOfficeService;
import com.valdanix.xihu.basicinfo.service.LawEnforcementSquadronService;
import com.valdanix.xihu.basicinfo.service.PondingPointRelService;
import com.valdanix.xihu.basicinfo.service.StationService;
import com.valdanix.xihu.basicinfo.service.VehicleLocationService;
import com.valdanix.xihu.basicinfo.service.VideoService;
import com.valdanix.xihu.basicinfo.service.WaterQualityStationService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.mwms.api.dto.response.WareHouseResponseDTO;
import com.valdanix.xihu.mwms.api.rpc.WarehouseRpc;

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

@Service
public class PondingPointRelServiceImpl extends ServiceImpl<PondingPointRelMapper, PondingPointRel> implements PondingPointRelService {

    private static final Logger log = LoggerFactory.getLogger(PondingPointRelServiceImpl.class);

    @Resource
    private HydrologyStationApi hydrologyStationApi;

    @Resource
    private WaterQualityStationService waterQualityStationService;

    @Resource
    private VideoService videoService;

    @Resource
    private StationService stationService;

    @Resource
    private VehicleLocationService vehicleLocationService;

    @Resource
    private LawEnforcementSquadronService lawEnforcementSquadronService;

    @Resource
    private EnvSanitationOfficeService envSanitationOfficeService;

    @Resource
    private WarehouseRpc warehouseRpc;

    /**
     * Any exception inside is logged and rethrown as UnifiedException; because it is thrown
     * undeclared it is unchecked, so Spring rolls back both the delete and the insert.
     */
    @Transactional
    @Override
    public Boolean bind(Long pondingPointId, Integer entityType, List<Long> entityIds) {
        try {
            // Only rows of this point and this type are read, so links of other types are never
            // touched by this call.
            List<PondingPointRel> rels = baseMapper.selectList(new LambdaQueryWrapper<PondingPointRel>()
                    .eq(PondingPointRel::getPondingPointId, pondingPointId)
                    .eq(PondingPointRel::getEntityType, entityType));
            // exists holds the entity ids already linked; deleteIds holds row primary keys, not
            // entity ids, because deleteBatchIds works on row ids.
            List<Long> exists = new ArrayList<>();
            List<Long> deleteIds = new ArrayList<>();
            if(!CollectionUtils.isEmpty(rels)){
                exists.addAll(rels.stream().map(t -> t.getEntityId()).collect(Collectors.toList()));

                // relations whose entity is no longer bound are removed by their own id
                deleteIds.addAll(rels.stream().filter(t -> !entityIds.contains(t.getEntityId()))
                        .map(t -> t.getId()).collect(Collectors.toList()));

                // This changes the caller's list in place, leaving only ids not yet linked; e.g.
                // stored entities [1,2,3] and requested [2,3,4] give deleteIds for entity 1's row
                // and entityIds [4].
                entityIds.removeAll(exists);
            }
            // An empty requested list makes every stored row of this type a delete candidate, so
            // the type is fully unbound.
            if(!CollectionUtils.isEmpty(deleteIds)){
                baseMapper.deleteBatchIds(deleteIds);
            }
            // A new id that appears twice in the request is not deduplicated here and yields two
            // inserted rows.
            if(!CollectionUtils.isEmpty(entityIds)){
                List<PondingPointRel> insertItems = new ArrayList<>();
                entityIds.forEach(t -> {
                    PondingPointRel rel = new PondingPointRel();
                    rel.setEntityId(t);
                    rel.setEntityType(entityType);
                    rel.setPondingPointId(pondingPointId);
                    insertItems.add(rel);
                });
                // New rows get their id from the mapper on insert; only the three link fields are
                // set.
                saveBatch(insertItems);
            }

        } catch (Exception e) {
            log.error(e.getMessage(), e);
            // The original cause stays only in the log; callers see a fixed message.
            throw new UnifiedException("绑定失败！");
        }
        return true;
    }

    /**
     * The per-item calls below are direct calls on this object, so they run within this method's
     * transaction and a failure in any item rolls back the items already bound.
     */
    @Transactional
    @Override
    public Boolean bind(Long pondingPointId, List<PondingPointRelBindItem> items) {
        if(!CollectionUtils.isEmpty(items)){
            // Items are applied in order; two items with the same entityType both reconcile the
            // same rows, so the later item's id set is what remains.
            items.forEach(t -> bind(pondingPointId, t.getEntityType(), t.getEntityIds()));
        }
        return true;
    }

    /**
     * Returns one entry per entity type found, each holding that type's links with names; with no
     * links it returns an empty list.
     */
    @Override
    public List<PondingPointRelListDTO> listByPondingPoint(PondingPointRelListRequest request) {
        List<PondingPointRelListDTO> dtos = new ArrayList<>();
        LambdaQueryWrapper<PondingPointRel> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PondingPointRel::getPondingPointId, request.getPondingPointId());
        // A null entityType in the request means all types for the point are returned.
        if(request.getEntityType() != null){
            queryWrapper.eq(PondingPointRel::getEntityType, request.getEntityType());
        }
        List<PondingPointRel> rels = baseMapper.selectList(queryWrapper);
        if(!CollectionUtils.isEmpty(rels)){
            // groupingBy collects into a HashMap, so the order of type groups in the result is not
            // tied to storage or type order.
            Map<Integer, List<PondingPointRel>> flags = rels.stream().collect(Collectors.groupingBy(PondingPointRel::getEntityType));
            flags.forEach((k, v) -> {
                PondingPointRelListDTO pondingPointRelListDTO = new PondingPointRelListDTO();
                dtos.add(pondingPointRelListDTO);
                pondingPointRelListDTO.setEntityType(k);
                List<PondingPointRelDTO> subItems = new ArrayList<>();
                pondingPointRelListDTO.setRels(subItems);
                List<Long> entityIds = new ArrayList<>();
                entityIds.addAll(v.stream().map(t -> t.getEntityId()).collect(Collectors.toList()));
                // One name lookup per type group, so a point with links of three types costs three
                // lookups.
                Map<Long, String> entityNameMap = getEntityNameMap(k, entityIds);
                v.forEach(t -> {
                    PondingPointRelDTO subItem = new PondingPointRelDTO();
                    subItem.setEntityId(t.getEntityId());
                    // An entity that the lookup did not return, or a type with no lookup branch,
                    // leaves the name null while the link itself is still listed.
                    subItem.setEntityName(entityNameMap.get(t.getEntityId()));
                    subItem.setEntityType(k);
                    subItem.setPondingPointId(request.getPondingPointId());
                    subItem.setId(t.getId());
                    subItems.add(subItem);
                });
            });
        }
        return dtos;
    }

    /**
     * Maps entity id to display name for one type; returns an empty map for empty ids or for any
     * type not matched below.
     */
    private Map<Long, String> getEntityNameMap(Integer entityType, List<Long> entityIds){
        Map<Long, String> entityMap = new HashMap<>();
        if(!CollectionUtils.isEmpty(entityIds)){
            // The hydrology API and warehouse RPC take an array, while local services take the
            // list directly in an IN clause.
            Long[] ids = new Long[entityIds.size()];
            for(int i=0; i < entityIds.size(); i ++){
                ids[i] = entityIds.get(i);
            }
            // Water level, rainfall and flux types all resolve through the same hydrology
            // selectByIds call and read id and name from its result.
            if(entityType.equals(PondingPointRelTypeEnum.WATER_LEVEL.getIndex())){
                // 水位站
                Result<List<HydrologyStationDTO>> r = hydrologyStationApi.selectByIds(ids);
                // A null Result or empty data leaves the map empty rather than failing.
                if(r != null && !CollectionUtils.isEmpty(r.getData())){
                    r.getData().forEach(t -> {
                        entityMap.put(t.getId(), t.getName());
                    });
                }
            }else if(entityType.equals(PondingPointRelTypeEnum.RAIN_FALL.getIndex())){
                // 雨量站
                Result<List<HydrologyStationDTO>> r = hydrologyStationApi.selectByIds(ids);
                if(r != null && !CollectionUtils.isEmpty(r.getData())){
                    r.getData().forEach(t -> {
                        entityMap.put(t.getId(), t.getName());
                    });
                }
            }else if(entityType.equals(PondingPointRelTypeEnum.FLUX.getIndex())){
                // 流速站
                Result<List<HydrologyStationDTO>> r = hydrologyStationApi.selectByIds(ids);
                if(r != null && !CollectionUtils.isEmpty(r.getData())){
                    r.getData().forEach(t -> {
                        entityMap.put(t.getId(), t.getName());
                    });
                }
            }else if(entityType.equals(PondingPointRelTypeEnum.WATER_QUALITY.getIndex())){
                // 水质传感器
                List<WaterQualityStation> waterQualityStations = waterQualityStationService.list(new LambdaQueryWrapper<WaterQualityStation>()
                        .in(WaterQualityStation::getId, entityIds));
                // Water quality stations supply siteName as their display name, unlike the other
                // types, which use name.
                if(!CollectionUtils.isEmpty(waterQualityStations)){
                    waterQualityStations.forEach(t -> entityMap.put(t.getId(), t.getSiteName()));
                }
            }else if(entityType.equals(PondingPointRelTypeEnum.VIDEO.getIndex())){
                // Videos, pump sluice stations, squadrons and sanitation offices are matched on
                // objectid instead of id, so the stored entityId must hold that value for these
                // types.
                List<Video> videos = videoService.list(new LambdaQueryWrapper<Video>()
                        .in(Video::getObjectid, entityIds));
                // 视频
                if(!CollectionUtils.isEmpty(videos)){
                    videos.forEach(t -> entityMap.put(t.getObjectid(), t.getName()));
                }
            }else if(entityType.equals(PondingPointRelTypeEnum.PUMP_SLUICE_STATION.getIndex())){
                // 泵闸站
                List<Station> stations = stationService.list(new LambdaQueryWrapper<Station>()
                        .in(Station::getObjectid, entityIds));
                if(!CollectionUtils.isEmpty(stations)){
                    stations.forEach(t -> entityMap.put(t.getObjectid(), t.getName()));
                }
            }else if(entityType.equals(PondingPointRelTypeEnum.VEHICLE.getIndex())){
                // 车辆GPS
                List<VehicleLocation> vehicleLocations = vehicleLocationService.list(new LambdaQueryWrapper<VehicleLocation>()
                        .in(VehicleLocation::getId, entityIds));
                // Vehicle locations are matched on id, as are water quality stations.
                if(!CollectionUtils.isEmpty(vehicleLocations)){
                    vehicleLocations.forEach(t -> entityMap.put(t.getId(), t.getName()));
                }
            }else if(entityType.equals(PondingPointRelTypeEnum.LAW_ENFORCEMENT_SQUADRON.getIndex())){
                // 执法中队
                List<LawEnforcementSquadron> squadrons = lawEnforcementSquadronService.list(new LambdaQueryWrapper<LawEnforcementSquadron>()
                        .in(LawEnforcementSquadron::getObjectid, entityIds));
                if(!CollectionUtils.isEmpty(squadrons)){
                    squadrons.forEach(t -> entityMap.put(t.getObjectid(), t.getName()));
                }
            }else if(entityType.equals(PondingPointRelTypeEnum.ENV_SANITATION_OFFICE.getIndex())){
                // 环卫所
                List<EnvSanitationOffice> offices = envSanitationOfficeService.list(new LambdaQueryWrapper<EnvSanitationOffice>()
                        .in(EnvSanitationOffice::getObjectid, entityIds));
                if(!CollectionUtils.isEmpty(offices)){
                    offices.forEach(t -> entityMap.put(t.getObjectid(), t.getName()));
                }
            }else if(entityType.equals(PondingPointRelTypeEnum.WAREHOUSE.getIndex())){
                // 仓库
                Result<List<WareHouseResponseDTO>> r = warehouseRpc.list(ids);
                // Warehouse results are keyed by their objectid, so names are found only when that
                // equals the stored entityId.
                if(r != null && !CollectionUtils.isEmpty(r.getData())){
                    r.getData().forEach(t -> {
                        entityMap.put(t.getObjectid(), t.getName());
                    });
                }
            }
        }
        // When a lookup returns two records with the same key, put keeps the last one's name.
        return entityMap;
    }
}
