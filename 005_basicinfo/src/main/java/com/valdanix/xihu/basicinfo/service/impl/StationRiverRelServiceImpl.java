/*
 * Manages links between monitoring stations and rivers, using a type value to choose between
 * hydrology stations (1) and water-quality stations (2). bind inserts one link row per station id
 * inside a transaction. delete removes links by station and river. relList reads a river's links
 * of one type and returns the station details: hydrology stations get picture records fetched in
 * one batch by their comma-separated ids, and water-quality stations get pictures resolved through
 * a per-station picture path.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.StationRiverRel;
import com.valdanix.xihu.basicinfo.dao.mapper.HydrologyStationMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StationRiverRelMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.WaterQualityStationMapper;
import com.valdanix.xihu.basicinfo.dto.WaterQualityStationDTO;
import com.valdanix.xihu.basicinfo.dto.request.StationRiverRelReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.HydrologyStationPageDTO;
import com.valdanix.xihu.basicinfo.dto.response.MonitorStationInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.WaterQualityStationDetail;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.helper.PictureHelper;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.StationRiverRelService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.assertj.core.util.Lists;
import org.assertj.core.util.Strings;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 站点河道关系实现类
 */
@Service
public class StationRiverRelServiceImpl extends ServiceImpl<StationRiverRelMapper, StationRiverRel> implements StationRiverRelService {

    @Resource
    private StationRiverRelMapper stationRiverRelMapper;

    @Resource
    private HydrologyStationMapper hydrologyStationMapper;

    @Resource
    private WaterQualityStationMapper waterQualityStationMapper;

    @Resource
    private PictureHelper pictureHelper;

    @Resource
    private PicSpaceService picSpaceService;

    /**
     * 新增绑定
     *
     * @param relReqDTO 站点河道关系请求DTO
     * @return 是否全部绑定
     */
    @Transactional
    @Override
    public Boolean bind(StationRiverRelReqDTO relReqDTO) {
        // i counts the rows inserted and j holds the number of requested ids; with a null or empty
        // id list both stay zero and the result is true.
        int i = 0;
        int j = 0;
        if (!CollectionUtils.isEmpty(relReqDTO.getStationIds())) {
            j = relReqDTO.getStationIds().size();
            for (Long stationId : relReqDTO.getStationIds()) {
                StationRiverRel stationRiverRel = new StationRiverRel();
                stationRiverRel.setType(relReqDTO.getType());
                stationRiverRel.setRiverId(relReqDTO.getRiverId());
                stationRiverRel.setStationId(stationId);
                // Each id gets its own insert with the shared type and river id; the method does
                // not check for existing links, so binding the same pair again adds another row.
                baseMapper.insert(stationRiverRel);
                i++;
            }
        }

        // Reaching this line means every insert in the loop ran, so i equals j here.
        return i >= j;
    }

    /**
     * Types other than 1 and 2 skip both branches and return an empty DTO with no type set.
     */
    @Override
    public MonitorStationInfoDTO relList(Integer type, Long riverId) {

        if (type == null) {
            throw new UnifiedException("请输入类型");
        }

        if (riverId == null) {
            throw new UnifiedException("请输入河道id");
        }

        MonitorStationInfoDTO dto = new MonitorStationInfoDTO();
        if (type.intValue() == 1) {
            List<StationRiverRel> stationRiverRels = stationRiverRelMapper.selectHyds(riverId);
            if (!CollectionUtils.isEmpty(stationRiverRels)) {

                // Links with a null station id are dropped so they never reach the station query.
                List<Long> stationIds = stationRiverRels.stream().filter(f -> f.getStationId() != null).map(m -> m.getStationId()).collect(Collectors.toList());

                List<HydrologyStationPageDTO> hydrologyStations = hydrologyStationMapper.findListPage(stationIds);
                if (!CollectionUtils.isEmpty(hydrologyStations)) {

                    List<HydrologyStationPageDTO> result = Lists.newArrayList();
                    // Picture ids from all stations are gathered first so the file records can be
                    // fetched in one call.
                    List<String> picIds = Lists.newArrayList();
                    for(HydrologyStationPageDTO hydrologyStation:hydrologyStations){
                        HydrologyStationPageDTO temp = new HydrologyStationPageDTO();
                        BeanUtils.copyProperties(hydrologyStation,temp);
                        if(!Strings.isNullOrEmpty(hydrologyStation.getPic())){
                            // The pic field holds comma-separated ids; for example "a,b" adds "a"
                            // and "b".
                            picIds.addAll(Lists.newArrayList(hydrologyStation.getPic().split(",")));
                        }
                        result.add(temp);
                    }
                    if(picIds!=null&&!picIds.isEmpty()){
                        // If no file records come back, the stations are still returned, but
                        // without a picture list.
                        List<FileRecordDto> picList = pictureHelper.getByIds(picIds);
                        if(picList!=null&&!picList.isEmpty()){
                            // File records are keyed by id; two records with the same id would
                            // make toMap throw.
                            Map<String, FileRecordDto> picIdMap = picList.stream().collect(Collectors.toMap(FileRecordDto::getId, x -> x));
                            for(HydrologyStationPageDTO pageData:result){
                                String pic = pageData.getPic();
                                if(Strings.isNullOrEmpty(pic)){
                                    continue;
                                }
                                // The station's own ids are used again so that each picture list
                                // keeps that station's id order, for example "b,a" gives b before
                                // a.
                                String[] picIdArr = pic.split(",");
                                JSONArray picInfoArr = new JSONArray();
                                for(String picId:picIdArr){
                                    FileRecordDto temp = picIdMap.get(picId);
                                    // Ids with no file record are skipped, so the list may be
                                    // shorter than the id string.
                                    if(temp!=null){
                                        picInfoArr.add(temp);
                                    }
                                }
                                // A station with no pic string is skipped above and keeps no
                                // picture list.
                                pageData.setPicList(picInfoArr);
                            }
                        }
                    }
                    dto.setHyds(result);
                }
            }
            dto.setType(1);

        } else if (type.intValue() == 2) {
            // Type 2 reads water-quality links for the river and keeps only their non-null station
            // ids.
            List<StationRiverRel> stationRiverRels = stationRiverRelMapper.selectWqs(riverId);
            if (!CollectionUtils.isEmpty(stationRiverRels)) {

                List<Long> stationIds = stationRiverRels.stream().filter(f -> f.getStationId() != null).map(m -> m.getStationId()).collect(Collectors.toList());

                // All water-quality stations are loaded and then filtered in memory by the linked
                // ids, rather than queried by id.
                List<WaterQualityStationDTO> waterQualityStations = waterQualityStationMapper.findAll();
                if (!CollectionUtils.isEmpty(stationIds)) {
                    List<WaterQualityStationDetail> list = new ArrayList<>();
                    if (!CollectionUtils.isEmpty(waterQualityStations)) {
                        waterQualityStations.forEach(a -> {
                            // Only stations whose id is among the river's linked ids are returned,
                            // in the order findAll gives them.
                            if (stationIds.contains(a.getId())) {

                                WaterQualityStationDetail detail = new WaterQualityStationDetail();

                                BeanUtils.copyProperties(a, detail);

                                // The path is built from the station id, so each station's
                                // pictures are looked up separately.
                                String path = new PicPathUtil().path("river")
                                        .table(a.getId())
                                        .path("riverMonitor")
                                        .abst()
                                        .path("riverWaterQuality")
                                        .table(a.getId())
                                        .finish();

                                detail.setPics(picSpaceService.convert(path));

                                list.add(detail);
                            }
                        });
                    }
                    // wqs is set whenever links exist, and is an empty list when no loaded station
                    // matches.
                    dto.setWqs(list);
                }
            }
            dto.setType(2);

        }
        // The type is set even when no station lists were filled, so callers can tell which list
        // to read.
        return dto;
    }

    /**
     * 删除
     *
     * @param stationId 站点id
     * @param riverId   河id
     * @return 是否删除成功
     */
    @Override
    public Boolean delete(Long stationId, Long riverId) {
        // Both ids are required; deleting by station alone or river alone is rejected.
        if (stationId == null || riverId == null) {
            throw new UnifiedException("请选择删除项");
        }
        // Every row matching the station and river pair is deleted, including repeated links, and
        // any count above zero counts as success.
        int i = baseMapper.delete(new LambdaQueryWrapper<StationRiverRel>().eq(StationRiverRel::getStationId, stationId).eq(StationRiverRel::getRiverId, riverId));
        return i > 0;
    }
}
