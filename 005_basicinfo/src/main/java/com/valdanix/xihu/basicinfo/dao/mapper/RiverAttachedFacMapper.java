/*
 * Pages river attached facilities as DTOs, filtered by name, facility type, district and river
 * name.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.RiverAttachedFac;
import com.valdanix.xihu.basicinfo.dto.response.RiverAttachedFacDTO;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 河流附属设施 Mapper 接口
 * </p>
 */
public interface RiverAttachedFacMapper extends BaseMapper<RiverAttachedFac> {

    /**
     * Each filter is its own named parameter rather than one request object.
     */
    Page<RiverAttachedFacDTO> pageByFacType(Page page, @Param("name") String name, @Param("facType") Integer facType, @Param("districtId") Long districtId, @Param("riverName") String riverName);
}
