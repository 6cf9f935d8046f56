/*
 * Reads and writes control cabinet records for stations. Listing attaches the manufacturer name,
 * looked up by the id stored as text in each cabinet's manufactor field.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.Manufacturer;
import com.valdanix.xihu.basicinfo.dao.entity.StaControlCabinet;
import com.valdanix.xihu.basicinfo.dao.mapper.ManufacturerMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaControlCabinetMapper;
import com.valdanix.xihu.basicinfo.dto.response.station.StaControlCabinetDTO;
import com.valdanix.xihu.basicinfo.service.StaControlCabinetService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @description: 站点控制柜服务类实现
 */
@Service
public class StaControlCabinetServiceImpl extends ServiceImpl<StaControlCabinetMapper, StaControlCabinet> implements StaControlCabinetService {

    @Resource
    private StaControlCabinetMapper staControlCabinetMapper;
    @Resource
    private ManufacturerMapper manufacturerMapper;

    @Override
    public List<StaControlCabinetDTO> listByStationId(Long stationId) {
        List<StaControlCabinetDTO> list=new ArrayList<>();
        // Fetches every cabinet of the station; a null station id produces an equality filter on
        // null.
        List<StaControlCabinet> staControlCabinets = staControlCabinetMapper.selectList(new LambdaQueryWrapper<StaControlCabinet>().eq(StaControlCabinet::getStationId, stationId));
        if (!CollectionUtils.isEmpty(staControlCabinets)){
            staControlCabinets.forEach(t->{
                StaControlCabinetDTO staControlCabinetDTO=new StaControlCabinetDTO();
                BeanUtils.copyProperties(t,staControlCabinetDTO);
                // The manufactor value must be numeric text such as "12"; other text makes
                // Long.parseLong throw NumberFormatException. The lookup runs once per cabinet.
                if(t.getManufactor()!=null && !"".equals(t.getManufactor())){
                    Manufacturer manufacturer = manufacturerMapper.selectById(Long.parseLong(t.getManufactor()));
                    // A missing manufacturer leaves manufactorName null instead of failing.
                    if(manufacturer!=null){
                        staControlCabinetDTO.setManufactorName(manufacturer.getName());
                    }
                }
                list.add(staControlCabinetDTO);
            });
        }
        return list;
    }

    @Override
    public StaControlCabinetDTO saveAndModify(StaControlCabinetDTO staControlCabinetDTO) {
        StaControlCabinet staControlCabinet=new StaControlCabinet();
        BeanUtils.copyProperties(staControlCabinetDTO,staControlCabinet);
        Long id=staControlCabinetDTO.getId();
        // A null id inserts and any other id updates. The argument is returned, with the
        // generated id copied back after an insert.
        if (id==null) {
            staControlCabinetMapper.insert(staControlCabinet);
            staControlCabinetDTO.setId(staControlCabinet.getId());
        } else {
            staControlCabinetMapper.updateById(staControlCabinet);
        }
        return staControlCabinetDTO;
    }

    @Override
    public Boolean removeId(Long id) {
        int i = staControlCabinetMapper.deleteById(id);
        // True only when a row with that id was deleted.
        return i>0;
    }
}
