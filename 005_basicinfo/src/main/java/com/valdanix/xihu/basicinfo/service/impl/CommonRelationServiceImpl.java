/*
 * Collects the monitoring stations related to one river, either hydrology stations (type 1) or
 * water quality stations (type 2). For type 1, relation rows filtered by typeEnum and river give
 * station ids, the station rows are copied, and all their comma-separated picture ids are resolved
 * in one batch into file records attached as picList. For type 2, relation rows give ids, all
 * water quality stations are loaded and filtered in memory, and each match gets pictures from a
 * path built on its id. Results and the type go into one MonitorStationInfoDTO.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.CommonRelation;
import com.valdanix.xihu.basicinfo.dao.mapper.CommonRelationMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.HydrologyStationMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.WaterQualityStationMapper;
import com.valdanix.xihu.basicinfo.dto.WaterQualityStationDTO;
import com.valdanix.xihu.basicinfo.dto.response.HydrologyStationPageDTO;
import com.valdanix.xihu.basicinfo.dto.response.MonitorStationInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.WaterQualityStationDetail;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.helper.PictureHelper;
import com.valdanix.xihu.basicinfo.service.CommonRelationService;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.assertj.core.util.Lists;
import org.assertj.core.util.Strings;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 通用关联相关表-服务实现类
 */
@Service
public class CommonRelationServiceImpl extends ServiceImpl<CommonRelationMapper, CommonRelation> implements CommonRelationService {

    @Resource
    private PicSpaceService picSpaceService;

    @Resource
    private CommonRelationMapper commonRelationMapper;

    @Resource
    private HydrologyStationMapper hydrologyStationMapper;

    @Resource
    private PictureHelper pictureHelper;

    @Resource
    private WaterQualityStationMapper waterQualityStationMapper;

    /**
     * Both type and riverId are required and throw UnifiedException when null; typeEnum is passed
     * through unchecked and only used for type 1. Any type other than 1 or 2 returns an empty DTO
     * whose type is left unset.
     */
    public MonitorStationInfoDTO relList(Integer type,String typeEnum,Long riverId) {
        if(type==null){
            throw new UnifiedException("请输入类型");
        }
        if(riverId==null){
            throw new UnifiedException("请输入河道id");
        }
        MonitorStationInfoDTO dto=new MonitorStationInfoDTO();
        if(type==1){
            List<CommonRelation> byHyds = commonRelationMapper.findByHyds(typeEnum,riverId);
            if(!CollectionUtils.isEmpty(byHyds)){
                // Relation rows without a relation id are dropped; the remaining ids select the
                // hydrology stations.
                List<Long> stationIds=byHyds.stream().filter(f->f.getRelationId()!=null).map(m->m.getRelationId()).collect(Collectors.toList());
                List<HydrologyStationPageDTO> hydrologyStations = hydrologyStationMapper.findListPage(stationIds);
                if (!CollectionUtils.isEmpty(hydrologyStations)) {
                    List<HydrologyStationPageDTO> result = Lists.newArrayList();
                    List<String> picIds = Lists.newArrayList();
                    for (HydrologyStationPageDTO hydrologyStation : hydrologyStations) {
                        HydrologyStationPageDTO temp = new HydrologyStationPageDTO();
                        // The result holds copies, including the comma-separated pic field that
                        // the picture pass below reads back.
                        BeanUtils.copyProperties(hydrologyStation,temp);
                        if (!Strings.isNullOrEmpty(hydrologyStation.getPic())) {
                            // Picture ids of every station go into one list so the file records
                            // are fetched in a single batch; for example pics "a,b" and "c" give
                            // the ids a, b and c.
                            picIds.addAll(Lists.newArrayList(hydrologyStation.getPic().split(",")));
                        }
                        result.add(temp);
                    }

                    if (picIds != null && !picIds.isEmpty()) {
                        List<FileRecordDto> picList = pictureHelper.getByIds(picIds);
                        if (picList != null && !picList.isEmpty()) {
                            // Collectors.toMap throws IllegalStateException if two returned
                            // records share an id.
                            Map<String, FileRecordDto> picIdMap = picList.stream().collect(Collectors.toMap(FileRecordDto::getId, x -> x));
                            for (HydrologyStationPageDTO pageData : result) {
                                String pic = pageData.getPic();
                                if (Strings.isNullOrEmpty(pic)) {
                                    continue;
                                }

                                String[] picIdArr = pic.split(",");
                                JSONArray picInfoArr = new JSONArray();
                                // Ids without a matching record are skipped, so picList keeps the
                                // order of the pic string minus missing files: with pic "a,b" and
                                // only a found, picList holds just a.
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
                    // hyds is set only when stations were found; type is set to 1 either way.
                    dto.setHyds(result);
                }
            }
            dto.setType(1);
        }
        else if(type==2){
            List<CommonRelation> byWqs = commonRelationMapper.findByWqs(riverId);
            if(!CollectionUtils.isEmpty(byWqs)){
                List<Long> stationIds=byWqs.stream().filter(f->f.getRelationId()!=null).map(m->m.getRelationId()).collect(Collectors.toList());
                // Every water quality station is loaded and filtered in memory against the related
                // ids, each contains check scanning the id list.
                List<WaterQualityStationDTO> waterQualityStations = waterQualityStationMapper.findAll();
                // wqs stays unset when no relation row had an id, but is set to an empty list when
                // ids exist and no station matched.
                if (!CollectionUtils.isEmpty(stationIds)) {
                    List<WaterQualityStationDetail> list=new ArrayList<>();
                   if(!CollectionUtils.isEmpty(waterQualityStations)){
                       waterQualityStations.forEach(a->{
                           if(stationIds.contains(a.getId())){
                               WaterQualityStationDetail detail=new WaterQualityStationDetail();
                               BeanUtils.copyProperties(a,detail);
                               // The picture path is built from the station id through PicPathUtil
                               // and turned into the station's picture list by
                               // picSpaceService.convert, one call per matched station.
                               String path = new PicPathUtil().path("river").table(a.getId()).path("riverMonitor").abst().path("riverWaterQuality").table(a.getId()).finish();
                               detail.setPics(picSpaceService.convert(path));
                               list.add(detail);
                           }
                       });
                   }
                    dto.setWqs(list);
                }
            }
            dto.setType(2);
        }
        return dto;
    }

}
