/*
 * Manages polder records: paging, listing, detail lookup, create/update with a unique-name check,
 * batch delete, and pushing polygon geometry to a GIS feature layer through GeoHelper. List, page
 * and detail results pass through addPolderFile, which resolves plan and video file ids into file
 * descriptors with one batched call to the file-record service. Polder relations link a polder to
 * other monitored entities; getByPolderId turns them into today's warnings from the warning
 * service, and listLineChart turns them into manhole and water-level chart series since the most
 * recent 08:00.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.dto.Result;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.Org;
import com.valdanix.xihu.basicinfo.dao.entity.Polder;
import com.valdanix.xihu.basicinfo.dao.entity.PolderRelation;
import com.valdanix.xihu.basicinfo.dao.mapper.PolderMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PolderRelationMapper;
import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;
import com.valdanix.xihu.basicinfo.dto.request.manhole.ManHoleLineChartReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.polder.PolderRequestDTO;
import com.valdanix.xihu.basicinfo.dto.response.DataInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.manhole.ManHoleLineChartResDTO;
import com.valdanix.xihu.basicinfo.dto.response.polder.PolderDTO;
import com.valdanix.xihu.basicinfo.dto.response.pondingPoint.PondingPointLineChartResDTO;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.helper.ArcgisAttrUtil;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.PolygonSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.ManHoleService;
import com.valdanix.xihu.basicinfo.service.OrgService;
import com.valdanix.xihu.basicinfo.service.PolderRelationService;
import com.valdanix.xihu.basicinfo.service.PolderService;
import com.valdanix.xihu.ewc.api.dto.WarningRecordDTO;
import com.valdanix.xihu.ewc.api.dto.WarningRecordListRequest;
import com.valdanix.xihu.ewc.api.rpc.WarningRecordApi;
import com.valdanix.xihu.hms.api.dto.request.WaterLevelLineChart;
import com.valdanix.xihu.hms.api.dto.response.WaterLevelLineChartResDTO;
import com.valdanix.xihu.hms.api.rpc.WaterLevelDataApi;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PolderServiceImpl extends ServiceImpl<PolderMapper, Polder> implements PolderService {
    /**
     * Serves the custom mapper queries (page, selectList, detail, selectOne); inserts and updates
     * go through the inherited baseMapper, which has the same mapper type.
     */
    @Resource
    private PolderMapper polderMapper;

    @Resource
    private GeoHelper geoHelper;

    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;

    @Resource
    private PolderRelationService polderRelationService;
    @Resource
    private PolderRelationMapper polderRelationMapper;

    @Resource
    private WarningRecordApi warningRecordApi;
    
    @Resource
    private OrgService orgService;
    
    @Resource
    private ManHoleService manHoleService;
    
    @Resource
    private WaterLevelDataApi waterLevelDataApi;
    
    
    /**
     * The Page is built with the caller's size and current, and the mapper fills in records and
     * totals. File descriptors are then attached to the returned records in place.
     */
    @Override
    public Page<PolderDTO> page(String name, Long size, Long current) {
        Page<PolderDTO> page = new Page<>();
        page.setCurrent(current).setSize(size);
        Page<PolderDTO> polderPage = polderMapper.page(page, name);
        addPolderFile(polderPage.getRecords());
        return polderPage;
    }

    @Override
    public List<PolderDTO> findList() {
        // This is the mapper's own no-argument query, not the wrapper-based selectList, and it
        // returns DTOs. File details are added before returning.
        List<PolderDTO> polders = polderMapper.selectList();
        addPolderFile(polders);
        return polders;
    }

    /**
     * Gathers every non-null plan and video file id from all polders so the file service is called
     * once for the whole list, not once per polder. Polders are changed in place; nothing happens
     * for a null or empty list or when no polder has a file id.
     */
    private void addPolderFile(List<PolderDTO> polders) {
        List<String> files = new ArrayList<>();
        if (!CollectionUtils.isEmpty(polders)) {
            polders.forEach(t -> {
                if (t.getPlanFileId() != null) {
                    files.add(t.getPlanFileId());
                }
                if (t.getVideoFileId() != null) {
                    files.add(t.getVideoFileId());
                }
            });
            if (!CollectionUtils.isEmpty(files)) {
                Result<List<FileRecordDto>> fileResult = fileRecordFeignClient.details(files);
                Map<String, FileRecordDto> fileRecordMap = new HashMap<>();
                // An rc of 0 is treated as success; any other rc leaves the map empty, so no
                // polder gets a file attached and no error is raised.
                if (0 == fileResult.getRc()) {
                    List<FileRecordDto> fileRecordDtos = fileResult.getRet();
                    // Collectors.toMap throws IllegalStateException if the returned records repeat
                    // an id.
                    fileRecordMap.putAll(fileRecordDtos.stream().collect(Collectors.toMap(FileRecordDto::getId, e -> e)));
                }
                polders.forEach(t -> {
                    if (t.getPlanFileId() != null) {
                        FileRecordDto tmpFile = fileRecordMap.get(t.getPlanFileId());
                        if (tmpFile != null) {
                            CommonFileDTO dto = new CommonFileDTO();
                            dto.setFileName(tmpFile.getFileName());
                            dto.setSuffix(tmpFile.getSuffix());
                            dto.setFileSize(tmpFile.getFileSize());
                            // The file URL is the master URL joined directly to the fid, with no
                            // separator added here.
                            dto.setPicurl(tmpFile.getSeaWeedfsMasterUrl() + tmpFile.getFid());
                            t.setPlanFile(dto);
                        }
                    }
                    // An id that the file service did not return leaves videoFile unset, the same
                    // as for planFile above.
                    if (t.getVideoFileId() != null) {
                        FileRecordDto tmpFile = fileRecordMap.get(t.getVideoFileId());
                        if (tmpFile != null) {
                            CommonFileDTO dto = new CommonFileDTO();
                            dto.setFileName(tmpFile.getFileName());
                            dto.setSuffix(tmpFile.getSuffix());
                            dto.setFileSize(tmpFile.getFileSize());
                            dto.setPicurl(tmpFile.getSeaWeedfsMasterUrl() + tmpFile.getFid());
                            t.setVideoFile(dto);
                        }
                    }
                });
            }
        }
    }

    /**
     * Decides insert or update by whether objectid is null after copying the request onto a new
     * Polder. On insert the generated objectid is copied back to the request, so the caller gets
     * the same DTO with its id filled in.
     */
    @Override
    public PolderRequestDTO saveAndModify(PolderRequestDTO requestDTO) {
        if (requestDTO.getName() == null) {
            throw new UnifiedException("名称不能为空");
        }
        validatePolderName(requestDTO);
        Polder polder = new Polder();
        BeanUtils.copyProperties(requestDTO, polder);
        if (polder.getObjectid() == null) {
            this.baseMapper.insert(polder);
            requestDTO.setObjectid(polder.getObjectid());
        } else {
            this.baseMapper.updateById(polder);
            // These explicit set-to-null updates make an omitted file id clear the stored one,
            // which updateById alone does not do when it skips null fields.
            if (requestDTO.getPlanFileId() == null) {
                this.baseMapper.update(null, (new LambdaUpdateWrapper<Polder>()).set(Polder::getPlanFileId, null).eq(Polder::getObjectid, polder.getObjectid()));
            }
            if (requestDTO.getVideoFileId() == null) {
                this.baseMapper.update(null, (new LambdaUpdateWrapper<Polder>()).set(Polder::getVideoFileId, null).eq(Polder::getObjectid, polder.getObjectid()));
            }
        }
        return requestDTO;
    }

    /**
     * Rejects a name already used by another polder. Example: polder 5 is named "A"; saving id 5
     * with name "A" passes, while saving id 7 or a new polder with name "A" throws. selectOne
     * raises an error if more than one row already has the name.
     */
    private void validatePolderName(PolderRequestDTO requestDTO) {
        Polder polder = this.baseMapper.selectOne(new LambdaQueryWrapper<Polder>()
                .eq(Polder::getName, requestDTO.getName()));
        if (polder != null) {
            if (requestDTO.getObjectid() == null) {
                throw new UnifiedException("圩区名称已存在");
            } else {
                if (!polder.getObjectid().equals(requestDTO.getObjectid())) {
                    throw new UnifiedException("圩区名称已存在");
                }
            }
        }
    }

    /**
     * Builds an applyEdits-style payload with one layer edit for the polder layer index and one
     * feature holding the geometry and the caller's attribute map. The map is the same object set
     * on the feature and is mutated afterwards, so later puts reach both the request and the
     * caller.
     */
    @Override
    public void updateGeoPolygon(GeoModel<GeoPolygon> geo, Map<String, Object> attributes) {
        PolygonSpatial spatial = new PolygonSpatial();
        // With no geometry the feature is sent with an empty PolygonSpatial. Null rings become an
        // empty ring array, so the geometry always carries a rings value.
        if (geo.getGeometry() != null) {
            if (geo.getGeometry().getRings() != null) {
                spatial.setRings(geo.getGeometry().getRings());
            } else {
                spatial.setRings(new double[][][]{});
            }
            SpatialReference spatialReference = new SpatialReference();
            spatialReference.setWkid(geo.getGeometry().getWkid());
            spatial.setSpatialReference(spatialReference);
        }
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdit = new GeoEdits();
        geoEdit.setId(ArcgisLayerIndexEnum.POLDER.getIndex().longValue());
        geoEdits[0] = geoEdit;
        GeoFeature[] features = new GeoFeature[1];
        GeoFeature<PolygonSpatial> feature = new GeoFeature<>();
        spatial.setSpatialReference(spatial.getSpatialReference());
        feature.setGeometry(spatial);
        feature.setAttributes(attributes);
        features[0] = feature;
        Polder polder = this.polderMapper.selectOne(new LambdaQueryWrapper<Polder>()
                .eq(Polder::getObjectid, geo.getObjectId()));
        // A matching local row makes this an update keyed by OBJECTID. Without one the feature is
        // an add: polder fields are copied into the attributes, and a not-deleted flag and
        // creation time are stamped.
        if (polder != null) {
            attributes.put("OBJECTID", polder.getObjectid());
            geoEdit.setUpdates(features);
        } else {
            polder = new Polder();
            polder.setObjectid(geo.getObjectId());
            ArcgisAttrUtil.copyProperties(polder, attributes);
            attributes.put("IS_DELETED", 0);
            // The current local time is shifted forward eight hours and then read as a +08:00
            // time. Example: local 10:00 becomes 18:00 at +08:00, which is 10:00 UTC in epoch
            // milliseconds.
            attributes.put("CREATE_TIME", LocalDateTime.now().plusHours(8).toInstant(ZoneOffset.of("+8")).toEpochMilli());
            geoEdit.setAdds(features);
        }
        geoHelper.edit(geoEdits);
    }

    /**
     * A null id is rejected before the query. A missing polder returns null instead of throwing.
     */
    @Override
    public PolderDTO detail(Long objectId) {
        if (objectId == null) {
            throw new UnifiedException("请输入id");
        }
        PolderDTO dto = this.polderMapper.detail(objectId);
        if(dto!=null) {
        	//设置所属管理处
        	if(dto.getChargeOrgId()!=null) {
        		// The charge org id is resolved to a display name. An unknown org leaves
        		// chargeOrgName unset.
        		Org org = orgService.getById(dto.getChargeOrgId());
        		if(org!=null) {
        			dto.setChargeOrgName(org.getName());
        		}
        	}
            // The single DTO is wrapped in a list so the batched file lookup used for pages can
            // fill its plan and video files.
            List<PolderDTO> polderDTOS = new ArrayList<>();
            polderDTOS.add(dto);
            addPolderFile(polderDTOS);
        }
        return dto;
    }

    /**
     * Ids arrive as strings and are parsed with Long.valueOf, so a non-numeric id throws
     * NumberFormatException before anything is deleted. The result is true when at least one row
     * was removed.
     */
    @Override
    public Boolean deleteBatches(String[] objectIds) {
        if (objectIds.length < 1) {
            throw new UnifiedException("请选择需要删除的内容");
        }
        List<Long> ids = Arrays.asList(objectIds).stream().map(f -> Long.valueOf(f)).collect(Collectors.toList());
        int i = this.polderMapper.deleteBatchIds(ids);
        return i > 0;
    }

    /**
     * Collects today's warnings, from midnight to now, for every entity linked to the polder,
     * newest first. An empty list is returned when the polder has no relations.
     */
    @Override
    public List<WarningRecordDTO> getByPolderId(Long polderId) {
        List<WarningRecordDTO> warningRecordDTOS = new ArrayList();
        List<PolderRelation> polderRelations = polderRelationService.list(new LambdaQueryWrapper<PolderRelation>()
                .eq(PolderRelation::getPolderId, polderId));
        if (!CollectionUtils.isEmpty(polderRelations)) {
            LocalDateTime start = LocalDateTime.of(LocalDate.now(), LocalTime.MIN);
            LocalDateTime now = LocalDateTime.now();
            // 将关联实体类型映射为预警实体类型后查询当天预警
            polderRelations.stream().collect(Collectors.groupingBy(PolderRelation::getEntityType)).forEach((k, v) -> {
                List<Long> entityIds = v.stream().map(t -> {
                    return t.getEntityId();
                }).collect(Collectors.toList());
                // Relation types are mapped to warning entity types: 1→4, 2→2, 3→1, 4→3, 12→6.
                // Other relation types are skipped.
                if (k.equals(1)) {
                    warningRecordDTOS.addAll(getWarningRecord(entityIds, 4, start, now));
                } else if (k.equals(2)) {
                    warningRecordDTOS.addAll(getWarningRecord(entityIds, 2, start, now));
                } else if (k.equals(3)) {
                    warningRecordDTOS.addAll(getWarningRecord(entityIds, 1, start, now));
                } else if (k.equals(4)) {
                    warningRecordDTOS.addAll(getWarningRecord(entityIds, 3, start, now));
                } else if (k.equals(12)) {
                    warningRecordDTOS.addAll(getWarningRecord(entityIds, 6, start, now));
                }
            });
            warningRecordDTOS.sort(Comparator.comparing(WarningRecordDTO::getTime).reversed());
        }
        return warningRecordDTOS;
    }

    /**
     * Queries one warning entity type over the given ids and time range. A null response or empty
     * data gives an empty list rather than an error.
     */
    private List<WarningRecordDTO> getWarningRecord(List<Long> entityIds, Integer ewcEntityType, LocalDateTime startTime, LocalDateTime endTime) {
        List<WarningRecordDTO> dtos = new ArrayList();
        WarningRecordListRequest req = new WarningRecordListRequest();
        List<Integer> entityTypeList = new ArrayList<>();
        entityTypeList.add(ewcEntityType);
        req.setEntityType(entityTypeList);
        req.setStartTime(startTime);
        req.setEndTime(endTime);
        req.setEntityIdList(entityIds);
        com.valdanix.xihu.common.api.Result<List<WarningRecordDTO>> r = warningRecordApi.list(req);
        if (r != null && !CollectionUtils.isEmpty(r.getData())) {
            dtos.addAll(r.getData());
        }
        return dtos;
    }

	/**
	 * Returns manhole and water-level chart data for the polder's linked entities over the current
	 * daily window. The polder must exist or the call throws.
	 */
	@Override
	public PondingPointLineChartResDTO listLineChart(Long polderId) {
		PondingPointLineChartResDTO pondingPointLineChartResDTO = new PondingPointLineChartResDTO();
        Polder polder = this.baseMapper.selectById(polderId);
        if (polder == null) {
            throw new UnifiedException("不存在该圩区");
        }
        LocalDateTime now = LocalDateTime.now();
        // The window starts at the most recent 08:00. Example: at 07:30 it starts at 08:00
        // yesterday; at 09:15 it starts at 08:00 today.
        LocalDateTime eightClock = now.withHour (8).withMinute(0).withSecond(0);
        LocalDateTime startTime = null;
        if (now.isBefore(eightClock)) {
        	startTime = eightClock.minusDays(1);
        } else {
        	startTime = eightClock;
        }
        List<PolderRelation> polderRelationList = polderRelationMapper.selectList(new LambdaQueryWrapper<PolderRelation>().eq(PolderRelation::getPolderId, polderId));
        // Both id lists stay null when the polder has no relations, and are passed to the services
        // as null.
        List<Long> manHoleIdList = null;
        List<Long> waterLevelIdList = null;
        if (!CollectionUtils.isEmpty(polderRelationList)) {			
        	//取实体类型为井盖的id
        	manHoleIdList = polderRelationList.stream().filter(f -> f.getEntityType() != null && f.getEntityType().intValue() == 8).map(PolderRelation::getEntityId).collect(Collectors.toList());
        	//取实体类型为水位的传感器id
        	waterLevelIdList = polderRelationList.stream().filter(f -> f.getEntityType() != null && f.getEntityType().intValue() == 2).map(PolderRelation::getEntityId).collect(Collectors.toList());
		}
        // 井盖
        ManHoleLineChartReqDTO reqDTO = new ManHoleLineChartReqDTO();
        reqDTO.setManHoleIds(manHoleIdList);
        reqDTO.setStartTime(startTime);
        reqDTO.setEndTime(now);
        // Time type 1 is the short-term granularity, the same as the water-level request below.
        reqDTO.setTimeType(1);
        List<ManHoleLineChartResDTO> manHoleLineChartResDTOList = manHoleService.listLineChart(reqDTO);
        pondingPointLineChartResDTO.setManholeList(manHoleLineChartResDTOList);

        // 水位
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        WaterLevelLineChart waterLevelLineChart = new WaterLevelLineChart();
        // The water-level service takes its times as "yyyy-MM-dd HH:mm:ss" strings, while the
        // manhole service takes LocalDateTime.
        waterLevelLineChart.setStartTime(dateTimeFormatter.format(startTime));
        waterLevelLineChart.setEndTime(dateTimeFormatter.format(now));
        waterLevelLineChart.setWaterLevelIds(waterLevelIdList);
        // 1短时；2日；3周；4月
        waterLevelLineChart.setTimeType(1);
        com.valdanix.xihu.common.api.Result<List<WaterLevelLineChartResDTO>> listResult = waterLevelDataApi.listLineChart(waterLevelLineChart);
        if (listResult.getCode() == 0) {
			throw new UnifiedException("rpc接口调用失败");
		}
        pondingPointLineChartResDTO.setWaterLevelList(listResult.getData());
        if (pondingPointLineChartResDTO != null) {
        	// 井盖监测点
        	if (!CollectionUtils.isEmpty(pondingPointLineChartResDTO.getManholeList())) {
        		// Points with null values are removed in place from each series through the
        		// iterator. The series lists returned by the services must therefore be
        		// modifiable.
        		for (int i = 0; i < pondingPointLineChartResDTO.getManholeList().size(); i++) {
            		List<DataInfoDTO> dataInfoList = pondingPointLineChartResDTO.getManholeList().get(i).getDataInfoList();
            		Iterator<DataInfoDTO> iterator = dataInfoList.iterator();
            		while (iterator.hasNext()) {
            			if (iterator.next().getValue() == null) {
                            iterator.remove(); 
            			}
            		}
				}
			}
			// The water-level series use the monitoring service's own DataInfoDTO type, not this
			// module's type, and get the same null-value filtering.
			if (!CollectionUtils.isEmpty(pondingPointLineChartResDTO.getWaterLevelList())) {
				// 水位监测点
				for (int i = 0; i < pondingPointLineChartResDTO.getWaterLevelList().size(); i++) {
            		List<com.valdanix.xihu.hms.api.dto.response.DataInfoDTO> dataInfoList = pondingPointLineChartResDTO.getWaterLevelList().get(i).getDataInfoList();
            		Iterator<com.valdanix.xihu.hms.api.dto.response.DataInfoDTO> iterator = dataInfoList.iterator();
            		while (iterator.hasNext()) {
            			if (iterator.next().getValue() == null) {
                            iterator.remove(); 
            			}
            		}
				}
			}
		}
        return pondingPointLineChartResDTO;
	}
}
