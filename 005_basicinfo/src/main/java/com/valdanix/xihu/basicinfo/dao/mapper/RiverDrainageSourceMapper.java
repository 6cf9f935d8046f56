/*
 * Pages river drainage source points as DTOs, the one custom query beside the inherited BaseMapper
 * methods.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.RiverDrainageSource;
import com.valdanix.xihu.basicinfo.dto.request.RiverDrainageSourceRequestDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverDrainageSourceDTO;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 河道汇流点数据 Mapper 接口
 * </p>
 */
public interface RiverDrainageSourceMapper extends BaseMapper<RiverDrainageSource> {

    /**
     * The Java parameter is requestDTO, yet the statement reaches it only as req.
     */
    Page<RiverDrainageSourceDTO> page(Page page, @Param("req") RiverDrainageSourceRequestDTO requestDTO);
}
