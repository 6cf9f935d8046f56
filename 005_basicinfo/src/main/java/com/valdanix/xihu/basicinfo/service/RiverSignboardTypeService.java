package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverSignboardType;
import com.valdanix.xihu.basicinfo.dto.response.RiverSignboardTypeDTO;

import java.util.List;

/**
 * @Classname RiverSignboardTypeService
 * @Description 路牌类型service
 */
public interface RiverSignboardTypeService extends IService<RiverSignboardType> {

    /**
     * 根据路牌类别查询路牌类型列表
     *
     * @param category 路牌类别
     * @return java.util.List<com.valdanix.xihu.basicinfo.dto.response.RiverSignboardTypeDTO>
     */
    List<RiverSignboardTypeDTO> listByCategory(Integer category);
}
