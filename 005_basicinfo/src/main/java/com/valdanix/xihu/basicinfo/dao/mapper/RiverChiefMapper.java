/*
 * Pages river chiefs as RiverChiefDTO rows, filtered by district, river name and river id.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.RiverChief;
import com.valdanix.xihu.basicinfo.dto.request.riverchief.RiverChiefDTO;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 河长表 Mapper 接口
 * </p>
 */
public interface RiverChiefMapper extends BaseMapper<RiverChief> {
    /**
     * Takes a Page<Object> but returns IPage<RiverChiefDTO>, and districtId is an Integer while
     * riverId is a Long.
     */
    IPage<RiverChiefDTO> getAll(Page<Object> page, @Param("districtId") Integer districtId, @Param("riverName") String riverName, @Param("riverId") Long riverId);
}
