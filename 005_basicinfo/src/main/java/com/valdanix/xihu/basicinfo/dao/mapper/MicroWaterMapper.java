/*
 * Extends MyBatis-Plus's generic MicroWater CRUD with a paged DTO query, a RiverNetworkInfoDTO
 * summary and a per-object overview.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.MicroWater;
import com.valdanix.xihu.basicinfo.dto.request.microwater.QueryRequest;
import com.valdanix.xihu.basicinfo.dto.response.RiverNetworkInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.microwater.MicroWaterDTO;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 小微水体表 Mapper 接口
 * </p>
 *
 */
public interface MicroWaterMapper extends BaseMapper<MicroWater> {
    IPage<MicroWaterDTO> getAll(Page<MicroWaterDTO> page, @Param("request") QueryRequest request);

    RiverNetworkInfoDTO count();

    /**
     * The id is bound as lowercase objectid, which the statement must match exactly; an enum
     * argument passes its name unless another type handler is registered.
     */
    MicroWaterDTO overview(@Param("objectid") Long objectId,@Param("typeCode") BusinessTypeEnum typeCode);
}
