/*
 * Maintains links between a polder and other entities, each link a row holding polder id, entity
 * type and entity id. save replaces, per entity type, the polder's linked ids with the requested
 * set through bind, which deletes links no longer wanted and inserts new ones. list reads links
 * filtered by polder and type, then fills each link's display name by grouping links by type and
 * asking getEntityNameMap, which picks a remote API or local service by type. page returns the
 * same rows paged but without names, and batchDelete and delete remove links by primary key.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.api.HydrologyStationApi;
import com.valdanix.xihu.basicinfo.api.RiverApi;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.PolderRelation;
import com.valdanix.xihu.basicinfo.dao.entity.Station;
import com.valdanix.xihu.basicinfo.dao.entity.VehicleLocation;
import com.valdanix.xihu.basicinfo.dao.entity.Video;
import com.valdanix.xihu.basicinfo.dao.entity.WaterQualityStation;
import com.valdanix.xihu.basicinfo.dao.mapper.PolderRelationMapper;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.polder.PolderRelationListRequest;
import com.valdanix.xihu.basicinfo.dto.request.polder.PolderRelationPageRequest;
import com.valdanix.xihu.basicinfo.dto.response.HydrologyStationDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverDTO;
import com.valdanix.xihu.basicinfo.dto.response.polder.PolderRelationListDTO;
import com.valdanix.xihu.basicinfo.dto.response.polder.PolderRelationSaveListDTO;
import com.valdanix.xihu.basicinfo.enums.PolderRelTypeEnum;
import com.valdanix.xihu.basicinfo.service.EnvSanitationOfficeService;
import com.valdanix.xihu.basicinfo.service.LawEnforcementSquadronService;
import com.valdanix.xihu.basicinfo.service.PolderRelationService;
import com.valdanix.xihu.basicinfo.service.StationService;
import com.valdanix.xihu.basicinfo.service.VehicleLocationService;
import com.valdanix.xihu.basicinfo.service.VideoService;
import com.valdanix.xihu.basicinfo.service.WaterQualityStationService;
import com.valdanix.xihu.common.api.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class PolderRelationServiceImpl extends ServiceImpl<PolderRelationMapper, PolderRelation> implements PolderRelationService {

    /**
     * Remote source of names for the water level, rainfall and flux entity types.
     */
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

    /**
     * Remote source of names for the river entity type.
     */
    @Resource
    private RiverApi riverApi;

    @Override
    @Transactional
    public Boolean save(PolderRelationSaveListDTO req) {
        if(!CollectionUtils.isEmpty(req.getItems())){
            // bind is called on this instance, not through the Spring proxy, so its own
            // @Transactional adds no separate boundary and it runs inside save's transaction.
            req.getItems().forEach(t -> bind(req.getPolderId(), t.getEntityType(), t.getEntityIds()));
        }
        return true;
    }

    @Transactional
    public Boolean bind(Long polderId, Integer entityType, List<Long> entityIds) {
        try{
            List<PolderRelation> rels = baseMapper.selectList(new LambdaQueryWrapper<PolderRelation>()
                    .eq(PolderRelation::getPolderId, polderId)
                    .eq(PolderRelation::getEntityType, entityType)
            );
            List<Long> exists = new ArrayList<>();
            List<Long> deleteIds=new ArrayList<>();
            if(!CollectionUtils.isEmpty(rels)){
                // exists holds the currently linked ids; deleteIds becomes existing minus
                // requested.
                exists.addAll(rels.stream().map(t->t.getEntityId()).collect(Collectors.toList()));
                deleteIds.addAll(exists);
                deleteIds.removeAll(entityIds);
                // The caller's entityIds list is changed in place to keep only ids not already
                // linked, so it must be mutable; a null list with existing links throws here and
                // ends as the bind failure.
                entityIds.removeAll(exists);
            }
            //根据多余的测点id向polder_relation表中删除数据（判断进入数据是否是已绑定和新绑定）
            if(!CollectionUtils.isEmpty(deleteIds)){
                // The delete is scoped by polder and type as well as id, so links of the same
                // entity to other polders or types survive.
                baseMapper.delete(new LambdaQueryWrapper<PolderRelation>()
                        .eq(PolderRelation::getPolderId, polderId)
                        .eq(PolderRelation::getEntityType, entityType)
                        .in(PolderRelation::getEntityId, deleteIds)
                );
            }
            //批量添加新绑定
            if(!CollectionUtils.isEmpty(entityIds)){
                List<PolderRelation> insertItems=new ArrayList<>();
                entityIds.forEach(t -> {
                    PolderRelation rel = new PolderRelation();
                    rel.setEntityId(t);
                    rel.setEntityType(entityType);
                    rel.setPolderId(polderId);
                    insertItems.add(rel);
                });
                // New links are written in one batch through the ServiceImpl helper.
                this.saveBatch(insertItems);
            }
        }catch (Exception e){
            throw new UnifiedException("绑定失败！");
        }
        return true;
    }

    @Override
    @Transactional
    public Boolean batchDelete(BatchDeleteRequest request) {
        int f = baseMapper.deleteBatchIds(request.getIds());
        // True when at least one of the given ids was removed, even if others did not exist.
        return f > 0;
    }

    @Override
    public Boolean delete(Long id) {
        // True only if a row with this id existed and was removed.
        int f = baseMapper.deleteById(id);
        return f > 0;
    }

    @Override
    public List<PolderRelationListDTO> list(PolderRelationListRequest req) {
        List<PolderRelationListDTO> rs = new ArrayList<>();
        // Each filter is applied only when given; with both null every link row is returned.
        LambdaQueryWrapper<PolderRelation> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        if(req.getPolderId()!=null){
            lambdaQueryWrapper.eq(PolderRelation::getPolderId,req.getPolderId());
        }
        if(req.getEntityType()!=null){
            lambdaQueryWrapper.eq(PolderRelation::getEntityType,req.getEntityType());
        }
        List<PolderRelation> relations = baseMapper.selectList(lambdaQueryWrapper);
        if(!CollectionUtils.isEmpty(relations)){
            relations.forEach(t->{
                PolderRelationListDTO polderRelationListDTO = new PolderRelationListDTO();
                BeanUtils.copyProperties(t,polderRelationListDTO);
                rs.add(polderRelationListDTO);
            });
        }
        if(!CollectionUtils.isEmpty(rs)){
            // Links with a null entity type are still returned but are left out of the grouping,
            // so they never get a name.
            Map<Integer, List<PolderRelationListDTO>> listMap = rs.stream().filter(f->f.getEntityType()!=null).collect(Collectors.groupingBy(PolderRelationListDTO::getEntityType));
            for (Map.Entry<Integer, List<PolderRelationListDTO>> map : listMap.entrySet()) {
                Integer key = map.getKey();
                List<PolderRelationListDTO> value = map.getValue();
                if(!CollectionUtils.isEmpty(value)){
                    // One name lookup per entity type, using that type's non-null entity ids,
                    // instead of one lookup per link.
                    List<Long> ids = value.stream().filter(f->f.getEntityId()!=null).map(PolderRelationListDTO::getEntityId).collect(Collectors.toList());
                    Map<Long, String> entityNameMap = getEntityNameMap(key, ids);
                    for(PolderRelationListDTO v:value){
                        // Links whose entity is not found keep a null entityName instead of
                        // failing.
                        if(v.getEntityId()!=null && entityNameMap.get(v.getEntityId())!=null){
                            String entityName= entityNameMap.get(v.getEntityId());
                            v.setEntityName(entityName);
                        }
                    }
                }
            }
        }
        return rs;
    }

    @Override
    public Page<PolderRelationListDTO> page(PolderRelationPageRequest req) {
        // The result page echoes the requested current and size while the total comes from the
        // paged query.
        Page<PolderRelationListDTO> rs =new Page<>(req.getCurrent(),req.getSize());
        List<PolderRelationListDTO> dtos = new ArrayList<>();
        // The records list is attached before it is filled; rows added to dtos below appear in the
        // returned page because it is the same list.
        rs.setRecords(dtos);
        LambdaQueryWrapper<PolderRelation> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        if(req.getPolderId()!=null){
            lambdaQueryWrapper.eq(PolderRelation::getPolderId,req.getPolderId());
        }
        if(req.getEntityType()!=null){
            lambdaQueryWrapper.eq(PolderRelation::getEntityType,req.getEntityType());
        }
        IPage<PolderRelation> relations = baseMapper.selectPage(new Page<>(req.getCurrent(), req.getSize()), lambdaQueryWrapper);
        rs.setTotal(relations.getTotal());
        if(!CollectionUtils.isEmpty(relations.getRecords())){
            // Unlike list, entity names are not filled here, so entityName stays null.
            relations.getRecords().forEach(t->{
                PolderRelationListDTO polderRelationListDTO = new PolderRelationListDTO();
                BeanUtils.copyProperties(t,polderRelationListDTO);
                dtos.add(polderRelationListDTO);
            });
        }
        return rs;
    }

    /**
     * Returns entity id to display name for one entity type; empty ids or a type with no branch
     * give an empty map.
     */
    private Map<Long, String> getEntityNameMap(Integer entityType, List<Long> entityIds) {
        Map<Long, String> entityMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(entityIds)) {
            // The id list is copied into an array because the remote APIs take Long arrays, while
            // local services use the list directly.
            Long[] ids = new Long[entityIds.size()];
            for (int i = 0; i < entityIds.size(); i++) {
                ids[i] = entityIds.get(i);
            }
            // Water level, rainfall and flux all use the same hydrology station lookup, so each
            // returns station names by id.
            if (entityType.equals(PolderRelTypeEnum.WATER_LEVEL.getIndex())) {
                Result<List<HydrologyStationDTO>> r = hydrologyStationApi.selectByIds(ids);
                // A null result or empty data from a remote call leaves the map empty, so those
                // links stay unnamed.
                if (r != null && !CollectionUtils.isEmpty(r.getData())) {
                    r.getData().forEach(t -> entityMap.put(t.getId(), t.getName()));
                }
            } else if (entityType.equals(PolderRelTypeEnum.RAIN_FALL.getIndex())) {
                Result<List<HydrologyStationDTO>> r = hydrologyStationApi.selectByIds(ids);
                if (r != null && !CollectionUtils.isEmpty(r.getData())) {
                    r.getData().forEach(t -> entityMap.put(t.getId(), t.getName()));
                }
            } else if (entityType.equals(PolderRelTypeEnum.FLUX.getIndex())) {
                Result<List<HydrologyStationDTO>> r = hydrologyStationApi.selectByIds(ids);
                if (r != null && !CollectionUtils.isEmpty(r.getData())) {
                    r.getData().forEach(t -> entityMap.put(t.getId(), t.getName()));
                }
            } else if (entityType.equals(PolderRelTypeEnum.WATER_QUALITY.getIndex())) {
                List<WaterQualityStation> waterQualityStations = waterQualityStationService.list(new LambdaQueryWrapper<WaterQualityStation>()
                        .in(WaterQualityStation::getId, entityIds));
                if (!CollectionUtils.isEmpty(waterQualityStations)) {
                    // Water quality stations are named by their site name field.
                    waterQualityStations.forEach(t -> entityMap.put(t.getId(), t.getSiteName()));
                }
            } else if (entityType.equals(PolderRelTypeEnum.VIDEO.getIndex())) {
                List<Video> videos = videoService.list(new LambdaQueryWrapper<Video>()
                        .in(Video::getObjectid, entityIds));
                if (!CollectionUtils.isEmpty(videos)) {
                    videos.forEach(t -> entityMap.put(t.getObjectid(), t.getName()));
                }
            } else if (entityType.equals(PolderRelTypeEnum.PUMP_SLUICE_STATION.getIndex())) {
                List<Station> stations = stationService.list(new LambdaQueryWrapper<Station>()
                        .in(Station::getObjectid, entityIds));
                if (!CollectionUtils.isEmpty(stations)) {
                    stations.forEach(t -> entityMap.put(t.getObjectid(), t.getName()));
                }
            } else if (entityType.equals(PolderRelTypeEnum.VEHICLE.getIndex())) {
                List<VehicleLocation> vehicleLocations = vehicleLocationService.list(new LambdaQueryWrapper<VehicleLocation>()
                        .in(VehicleLocation::getId, entityIds));
                if (!CollectionUtils.isEmpty(vehicleLocations)) {
                    // Vehicles are named by joining name and code with no separator; name "Truck"
                    // and code "A12" give "TruckA12".
                    vehicleLocations.forEach(t -> entityMap.put(t.getId(), t.getName() + t.getCode()));
                }
            } else if (entityType.equals(PolderRelTypeEnum.RIVER.getIndex())) {
                Result<List<RiverDTO>> r = riverApi.listByIds(ids);
                if (r != null && !CollectionUtils.isEmpty(r.getData())) {
                    // Rivers are keyed by the DTO's objectId.
                    r.getData().forEach(t -> entityMap.put(t.getObjectId(), t.getName()));
                }
            }
        }
        return entityMap;
    }

}
