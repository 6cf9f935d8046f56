/*
 * Keeps one pump dispatch record per station and returns it as a detail DTO with its pictures and
 * the names of linked rivers and stations. save writes the record by station id and links uploaded
 * pictures under a path built from the station id; detail finds the record by station id and reads
 * pictures from that same path. Both public methods end in setRiverAndStationInfo, which turns the
 * comma-separated id lists stored on the record into id-to-name maps using RiverMapper and
 * StationMapper.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.River;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpDispach;
import com.valdanix.xihu.basicinfo.dao.entity.Station;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaPumpDispachMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StationMapper;
import com.valdanix.xihu.basicinfo.dto.request.station.StaPumpDispachSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.station.StaPumpDispachDetailDTO;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.StaPumpDispachService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class StaPumpDispachServiceImpl extends ServiceImpl<StaPumpDispachMapper, StaPumpDispach> implements StaPumpDispachService {

    @Resource
    private StaPumpDispachMapper staPumpDispachMapper;
    @Resource
    private RiverMapper riverMapper;
    @Resource
    private StationMapper stationMapper;
    @Resource
    private PicSpaceService picSpaceService;

    @Override
    public StaPumpDispachDetailDTO save(StaPumpDispachSaveRequest request) {
        StaPumpDispachDetailDTO detailDTO = new StaPumpDispachDetailDTO();
        StaPumpDispach staPumpDispach = new StaPumpDispach();
        BeanUtils.copyProperties(request,staPumpDispach);
        //保存
        if (request.getId() == null){
            // With no id in the request, an existing row for the same station is reused, so save
            // updates that row instead of inserting a second one; MyBatis-Plus selectOne fails if
            // the station has more than one row.
            StaPumpDispach existing = staPumpDispachMapper.selectOne(new LambdaQueryWrapper<StaPumpDispach>()
                    .eq(StaPumpDispach::getStationId, staPumpDispach.getStationId()));
            if (existing != null){
                staPumpDispach.setId(existing.getId());
            }
        }
        // updateById runs when the caller sent an id or when the lookup above found the station's
        // row; otherwise a new row is inserted.
        if (staPumpDispach.getId() != null){
            staPumpDispachMapper.updateById(staPumpDispach);
        }else{
            staPumpDispachMapper.insert(staPumpDispach);
        }
        //存图片
        if (request.getPics() != null){
            // The path uses only the station id, not the record id, so detail can rebuild it from
            // the station id alone; an empty but non-null list is still passed to relateOne.
            String path = new PicPathUtil().path("pump").table(staPumpDispach.getStationId()).path("pumpDispach").field().finish();
            picSpaceService.relateOne(path, request.getPics());
        }
        // Copies the written entity, so the returned DTO carries the id taken from the existing
        // row when one was reused.
        BeanUtils.copyProperties(staPumpDispach,detailDTO);
        setRiverAndStationInfo(detailDTO, staPumpDispach);
        return detailDTO;
    }

    @Override
    public StaPumpDispachDetailDTO detail(Long stationId) {
        StaPumpDispachDetailDTO detailDTO = new StaPumpDispachDetailDTO();
        //根据stationId查询
        StaPumpDispach staPumpDispach = staPumpDispachMapper.selectOne(new LambdaQueryWrapper<StaPumpDispach>()
                .eq(StaPumpDispach::getStationId, stationId));
        // With no row for the station, an empty DTO is returned rather than null, and no picture
        // or link lookups run.
        if (staPumpDispach != null){
            //取图片
            String path = new PicPathUtil().path("pump").table(staPumpDispach.getStationId()).path("pumpDispach").field().finish();
            detailDTO.setPics(picSpaceService.convert(path));

            BeanUtils.copyProperties(staPumpDispach,detailDTO);
            setRiverAndStationInfo(detailDTO, staPumpDispach);
        }
        return detailDTO;
    }

    /**
     * Each id list is a comma-separated string: riverIds "12,34" becomes [12, 34], is queried with
     * IN, and yields a map from 12 and 34 to their names. Ids with no matching row are left out of
     * the map, and a null or empty string leaves that map unset on the DTO.
     */
    private void setRiverAndStationInfo(StaPumpDispachDetailDTO detailDTO, StaPumpDispach staPumpDispach){
        //设置关联的河道
        if(!StringUtils.isEmpty(staPumpDispach.getRiverIds())){
            try {
                String[] riverIds = staPumpDispach.getRiverIds().split(",");
                List<Long> riverIdList = new ArrayList<>();
                Map<Long,String> riverMap = new HashMap<>();
                for(String s:riverIds){
                    // Long.valueOf fails on any token that is not a plain number, such as " 34"
                    // with a leading space or the empty token in "12,,34".
                    riverIdList.add(Long.valueOf(s));
                }
                List<River> rivers = riverMapper.selectList(new LambdaQueryWrapper<River>().in(River::getObjectId, riverIdList));
                if(!CollectionUtils.isEmpty(rivers)){
                    rivers.forEach(t->riverMap.put(t.getObjectId(),t.getName()));
                }
                detailDTO.setRivers(riverMap);
            }catch (Exception e){
                // Any failure in the block, whether parsing or the query, is reported with this
                // single river-link format message.
                throw new UnifiedException("关联河道数据格式错误");
            }
        }
        //设置关联的泵站
        if(!StringUtils.isEmpty(staPumpDispach.getStationIds())){
            // Same parse, IN query and mapping as the rivers, matched on the station object id;
            // failures are reported with the station-link message.
            try {
                String[] stationIds = staPumpDispach.getStationIds().split(",");
                List<Long> stationIdList = new ArrayList<>();
                Map<Long,String> stationMap = new HashMap<>();
                for(String s:stationIds){
                    stationIdList.add(Long.valueOf(s));
                }
                List<Station> stations = stationMapper.selectList(new LambdaQueryWrapper<Station>().in(Station::getObjectid, stationIdList));
                if(!CollectionUtils.isEmpty(stations)){
                    stations.forEach(t->stationMap.put(t.getObjectid(),t.getName()));
                }
                detailDTO.setStations(stationMap);
            }catch (Exception e){
                throw new UnifiedException("关联泵站数据格式错误");
            }
        }
    }
}
