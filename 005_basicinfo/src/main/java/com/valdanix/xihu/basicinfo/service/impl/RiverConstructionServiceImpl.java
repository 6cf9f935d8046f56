/*
 * Reads, saves and removes a river's construction record. findOneByRiverId loads the base record
 * by river id, then fills construction, design, supervision and work organisation contacts from
 * four separate mapper queries. Each contact group stays unset when its query returns null.
 * saveAndModify removes any existing rows for the river before inserting a new one, and updates by
 * id otherwise.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.RiverConstruction;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverConstructionMapper;
import com.valdanix.xihu.basicinfo.dto.response.RiverConstructionDTO;
import com.valdanix.xihu.basicinfo.service.RiverConstructionService;
import com.valdanix.xihu.common.api.Result;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class RiverConstructionServiceImpl extends ServiceImpl<RiverConstructionMapper, RiverConstruction> implements RiverConstructionService {

    @Resource
    private RiverConstructionMapper riverConstructionMapper;

    @Override
    public Result<RiverConstructionDTO> findOneByRiverId(Long riverId) {
        // A null river id returns a failure Result instead of running the queries.
        if(riverId == null){
            return Result.fail("请传入河道id");
        }
        RiverConstructionDTO riverConstructionDTO = riverConstructionMapper.selectOneByRiverId(riverId);
        // Without a base record the method fails at once, and none of the four organisation
        // lookups run.
        if(riverConstructionDTO == null){
            return Result.fail("该条记录不存在");
        }
        // Only the organisation name, staff name and phone are copied from each lookup onto the
        // base record.
        RiverConstructionDTO riverConstructionDTO1 = riverConstructionMapper.selectOneByRiverIdAndCon(riverId);
        if(riverConstructionDTO1 != null){
            riverConstructionDTO.setConstructionOrgName(riverConstructionDTO1.getConstructionOrgName());
            riverConstructionDTO.setConstructionOrgStaffName(riverConstructionDTO1.getConstructionOrgStaffName());
            riverConstructionDTO.setConstructionOrgIphone(riverConstructionDTO1.getConstructionOrgIphone());
        }
        RiverConstructionDTO riverConstructionDTO2 = riverConstructionMapper.selectOneByRiverIdAndDes(riverId);
        if(riverConstructionDTO2 != null){
            riverConstructionDTO.setDesignOrgName(riverConstructionDTO2.getDesignOrgName());
            riverConstructionDTO.setDesignOrgStaffName(riverConstructionDTO2.getDesignOrgStaffName());
            riverConstructionDTO.setDesignOrgIphone(riverConstructionDTO2.getDesignOrgIphone());
        }
        RiverConstructionDTO riverConstructionDTO3 = riverConstructionMapper.selectOneByRiverIdAndSup(riverId);
        if(riverConstructionDTO3 != null){
            riverConstructionDTO.setSupervisionOrgName(riverConstructionDTO3.getSupervisionOrgName());
            riverConstructionDTO.setSupervisionOrgStaffName(riverConstructionDTO3.getSupervisionOrgStaffName());
            riverConstructionDTO.setSupervisionOrgIphone(riverConstructionDTO3.getSupervisionOrgIphone());
        }
        RiverConstructionDTO riverConstructionDTO4 = riverConstructionMapper.selectOneByRiverIdAndWor(riverId);
        if(riverConstructionDTO4 != null){
            riverConstructionDTO.setWorkOrgName(riverConstructionDTO4.getWorkOrgName());
            riverConstructionDTO.setWorkOrgStaffName(riverConstructionDTO4.getWorkOrgStaffName());
            riverConstructionDTO.setWorkOrgIphone(riverConstructionDTO4.getWorkOrgIphone());
        }
        return Result.success(riverConstructionDTO);
    }

    /**
     * The delete and the insert commit or roll back together; rollbackFor Exception extends
     * rollback to checked exceptions.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public Result saveAndModify(RiverConstructionDTO riverConstructionDTO) {
        RiverConstruction riverConstruction = new RiverConstruction();
        BeanUtils.copyProperties(riverConstructionDTO, riverConstruction);
        // A null id marks a new record for the river.
        if(riverConstruction.getId() == null) {
            RiverConstructionDTO riverConstructionDTO1 = riverConstructionMapper.selectOneByRiverId(riverConstructionDTO.getRiverId());
            if (riverConstructionDTO1 != null) {
                Map<String, Object> map = new HashMap<>();
                // deleteByMap keys are column names, so "RIVER_ID" must match the table column;
                // every row for that river is removed.
                map.put("RIVER_ID", riverConstructionDTO1.getRiverId());
                riverConstructionMapper.deleteByMap(map);
            }
            riverConstructionMapper.insert(riverConstruction);
            return Result.success(riverConstruction);
        }else {
            // Updating by id leaves any other rows for the same river untouched.
            riverConstructionMapper.updateById(riverConstruction);
            return Result.success(riverConstruction);
        }
    }

    @Override
    public Result remove(Long id) {
        if(id == null){
            return Result.fail("无效id");
        }
        // Returns success with the affected row count, which is 0 when no row has the id.
        int i = riverConstructionMapper.deleteById(id);
        return Result.success(i);
    }
}
