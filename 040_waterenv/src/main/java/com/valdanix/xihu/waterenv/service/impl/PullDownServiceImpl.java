/*
 * Fills three dropdown lists for towns, rivers and fracture surfaces. Each method reads entity
 * rows through its mapper and copies each row's objectid and name into a NameValueDTO. All three
 * share one rule: a non-empty list is returned as success, and an empty result becomes a failure
 * Result with a no-data message rather than an empty success.
 */
package com.valdanix.xihu.waterenv.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.waterenv.dao.entity.Division;
import com.valdanix.xihu.waterenv.dao.entity.River;
import com.valdanix.xihu.waterenv.dao.entity.RiverFractureSurface;
import com.valdanix.xihu.waterenv.dao.mapper.DivisionMapper;
import com.valdanix.xihu.waterenv.dao.mapper.FractureSurfaceMapper;
import com.valdanix.xihu.waterenv.dao.mapper.RiverMapper;
import com.valdanix.xihu.waterenv.dto.NameValueDTO;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PullDownServiceImpl implements PullDownService{
    @Resource
    DivisionMapper divisionMapper;
    @Resource
    RiverMapper riverMapper;
    @Resource
    FractureSurfaceMapper fractureSurfaceMapper;
    @Override
    public Result getTown() {
        // Only divisions whose element type equals 1 are listed as towns; the river and surface
        // lists take every row with no filter.
        List<Division> divisions = divisionMapper.selectList(new LambdaQueryWrapper<Division>().eq(Division::getElementType,1));
        List<NameValueDTO> nameValueDTOS = new ArrayList<>();
        // The guard treats a null mapper result the same as an empty one, so no NameValueDTO is
        // built and the method falls through to the failure result.
        if(null != divisions && divisions.size()>0){
            divisions.forEach(division->{
                NameValueDTO nameValueDTO = new NameValueDTO();
                // The division's objectid becomes the option id, so the front end gets the same
                // key it would use to query by division.
                nameValueDTO.setId(division.getObjectid());
                nameValueDTO.setName(division.getName());
                nameValueDTOS.add(nameValueDTO);
            });
        }
        // nameValueDTOS is never null here, so only its size decides success; a query matching no
        // rows returns fail instead of an empty list.
        if(null != nameValueDTOS && nameValueDTOS.size()>0) return Result.success(nameValueDTOS);
        return Result.fail("沒有数据");
    }

    @Override
    public Result getRiver() {
        // Passing null selects every river with no condition or ordering, so list order is
        // whatever the database returns.
        List<River> divisions = riverMapper.selectList(null);
        List<NameValueDTO> nameValueDTOS = new ArrayList<>();
        if(null != divisions && divisions.size()>0){
            divisions.forEach(river->{
                NameValueDTO nameValueDTO = new NameValueDTO();
                nameValueDTO.setName(river.getName());
                nameValueDTO.setId(river.getObjectid());
                nameValueDTOS.add(nameValueDTO);
            });
        }
        if(null != nameValueDTOS && nameValueDTOS.size()>0) return Result.success(nameValueDTOS);
        return Result.fail("沒有数据");
    }

    @Override
    public Result getSurface() {
        // Reads all fracture surfaces unfiltered and maps them the same way as rivers.
        List<RiverFractureSurface> divisions = fractureSurfaceMapper.selectList(null);
        List<NameValueDTO> nameValueDTOS = new ArrayList<>();
        if(null != divisions && divisions.size()>0){
            divisions.forEach(surface->{
                NameValueDTO nameValueDTO = new NameValueDTO();
                nameValueDTO.setName(surface.getName());
                nameValueDTO.setId(surface.getObjectid());
                nameValueDTOS.add(nameValueDTO);
            });
        }
        if(null != nameValueDTOS && nameValueDTOS.size()>0) return Result.success(nameValueDTOS);
        return Result.fail("沒有数据");
    }
}
