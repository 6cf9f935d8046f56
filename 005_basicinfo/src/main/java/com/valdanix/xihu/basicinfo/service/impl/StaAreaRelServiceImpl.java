/*
 * Maintains links between monitoring stations and an area, each link marked as important (1) or
 * common (2). bind turns the two station lists of a request into link rows and inserts them in one
 * batch. findMonitorListByAreaId reads joined rows through the mapper and splits them back into
 * the same two lists, taking code and name from different columns for type 4 stations.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.StaAreaRel;
import com.valdanix.xihu.basicinfo.dao.mapper.StaAreaRelMapper;
import com.valdanix.xihu.basicinfo.dto.request.monitorStaArea.MonitorInfoDTO;
import com.valdanix.xihu.basicinfo.dto.request.monitorStaArea.StaAreaRelReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.monitorAra.MonitorInfoResDTO;
import com.valdanix.xihu.basicinfo.dto.response.monitorAra.StaAreaRelDTO;
import com.valdanix.xihu.basicinfo.dto.response.monitorAra.StaAreaRelResDTO;
import com.valdanix.xihu.basicinfo.service.StaAreaRelService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description 站点与片区关联设置
 **/
@Service
public class StaAreaRelServiceImpl extends ServiceImpl<StaAreaRelMapper, StaAreaRel> implements StaAreaRelService {

    @Resource
    private StaAreaRelMapper staAreaRelMapper;

    @Override
    public Boolean bind(StaAreaRelReqDTO relReqDTO) {
        // The area id is required because every link row is stamped with it.
        if (relReqDTO.getAreaId()==null){
            throw new UnifiedException("请输入片区id");
        }
        // Links are only added; rows already stored for the area are left as they are.
        List<StaAreaRel> saveList=new ArrayList<>();
        if (!CollectionUtils.isEmpty(relReqDTO.getImportanceList())){
            for (MonitorInfoDTO m:relReqDTO.getImportanceList()){
                StaAreaRel staAreaRel=new StaAreaRel();
                staAreaRel.setAreaId(relReqDTO.getAreaId());
                // Importance 1 marks the important list and 2 the common list;
                // findMonitorListByAreaId relies on 1 to tell them apart.
                staAreaRel.setImportance(1);
                staAreaRel.setStaId(m.getStaId());
                staAreaRel.setType(m.getType());
                saveList.add(staAreaRel);
            }
        }

        if (!CollectionUtils.isEmpty(relReqDTO.getCommonList())){
            for (MonitorInfoDTO m:relReqDTO.getCommonList()){
                StaAreaRel s=new StaAreaRel();
                s.setAreaId(relReqDTO.getAreaId());
                s.setImportance(2);
                s.setStaId(m.getStaId());
                s.setType(m.getType());
                saveList.add(s);
            }
        }
        boolean b=false;
        if (!CollectionUtils.isEmpty(saveList)){
            b = this.saveBatch(saveList);
        }
        // False when both lists are empty, since nothing is saved.
        return b;
    }

    @Override
    public StaAreaRelResDTO findMonitorListByAreaId(Long areaId) {
        StaAreaRelResDTO dto=new StaAreaRelResDTO();
        List<StaAreaRelDTO> staAreaRelDTOList = staAreaRelMapper.findMonitorListByAreaId(areaId);
        if (!CollectionUtils.isEmpty(staAreaRelDTOList)){
            // Rows with null importance are dropped here and appear in neither list.
            Map<Integer, List<StaAreaRelDTO>> importanceMap = staAreaRelDTOList.stream().filter(f->f.getImportance()!=null).collect(Collectors.groupingBy(StaAreaRelDTO::getImportance));
            List<MonitorInfoResDTO> importanceList=new ArrayList<>();
            List<MonitorInfoResDTO> commonList=new ArrayList<>();
            for (Map.Entry<Integer,List<StaAreaRelDTO>> s:importanceMap.entrySet()){
                List<StaAreaRelDTO> value = s.getValue();
                // The area name is taken from the first row of each group, so the group iterated
                // last sets the final value.
                dto.setAreaName(value.get(0).getAreaName());
                for (StaAreaRelDTO staAreaRelDTO:value){
                    // Type 4 stations get code and name from the wat columns of the joined row;
                    // every other type, including null, uses the sta columns.
                    if (staAreaRelDTO.getType()!=null&&staAreaRelDTO.getType()==4){
                        MonitorInfoResDTO infoResDTO=new MonitorInfoResDTO();
                        infoResDTO.setStaCode(staAreaRelDTO.getWatCode());
                        infoResDTO.setStaName(staAreaRelDTO.getWatName());
                        infoResDTO.setStaId(staAreaRelDTO.getStaId());
                        infoResDTO.setType(staAreaRelDTO.getType());
                        // Key 1 goes to the important list and any other key goes to the common
                        // list, not only 2.
                        if (s.getKey()==1){
                            importanceList.add(infoResDTO);
                        }else {
                            commonList.add(infoResDTO);
                        }
                    }else {
                        MonitorInfoResDTO infoResDTO=new MonitorInfoResDTO();
                        infoResDTO.setStaCode(staAreaRelDTO.getStaCode());
                        infoResDTO.setStaName(staAreaRelDTO.getStaName());
                        infoResDTO.setStaId(staAreaRelDTO.getStaId());
                        infoResDTO.setType(staAreaRelDTO.getType());
                        if (s.getKey()==1){
                            importanceList.add(infoResDTO);
                        }else {
                            commonList.add(infoResDTO);
                        }
                    }

                }
            }
            // With no rows the returned object has all fields unset, including areaId.
            dto.setAreaId(areaId);
            dto.setImportanceList(importanceList);
            dto.setCommonList(commonList);
        }
        return dto;
    }
}
