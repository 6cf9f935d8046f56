/*
 * Spring service for PipeNetworkRoad rows: on top of inherited MyBatis-Plus operations it calls
 * the mapper's removeAll and filters the mapper's per-road statistics by their ds value.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.PipeNetworkRoad;
import com.valdanix.xihu.basicinfo.dao.mapper.PipeNetworkRoadMapper;
import com.valdanix.xihu.basicinfo.dto.pipeline.PipeNetworkDsStatisticDTO;
import com.valdanix.xihu.basicinfo.service.PipeNetworkRoadService;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service
public class PipeNetworkRoadServiceImpl extends ServiceImpl<PipeNetworkRoadMapper, PipeNetworkRoad> implements PipeNetworkRoadService {
    @Override
    public Boolean removeAll(){
        // True only when the mapper reports a positive count.
        return baseMapper.removeAll()>0;
    }

    @Override
    public List<PipeNetworkDsStatisticDTO> getRoadDsSta(String roadName,String type) {
        List<PipeNetworkDsStatisticDTO>  pipeNetworkDsStatisticDTOS=baseMapper.getRoadDsSta(roadName,type);
        // Keeps entries whose ds parses as a non-negative integer: "12" and "0" stay, while "-1",
        // "12.5", blank or null are dropped, the last three because Integer.valueOf throws.
        pipeNetworkDsStatisticDTOS=pipeNetworkDsStatisticDTOS.stream().filter(t->{
           try {
               Integer ds= Integer.valueOf(t.getDs());
               if(ds<0){
                   return false;
               }
               return true;
           }catch (Exception e){
             return false;
           }
        }).collect(Collectors.toList());
        return pipeNetworkDsStatisticDTOS;
    }
}
