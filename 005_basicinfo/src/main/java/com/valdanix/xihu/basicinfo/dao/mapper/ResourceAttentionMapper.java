/*
 * Lists a staff member's attention records as ResourceAttentionDTO, beside the inherited
 * BaseMapper methods.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.ResourceAttention;
import com.valdanix.xihu.basicinfo.dto.response.subscribe.ResourceAttentionDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 用户订阅关注表 Mapper 接口
 * </p>
 */
public interface ResourceAttentionMapper extends BaseMapper<ResourceAttention> {

    /**
     * The staff id is bound as staffId, and an id with no rows yields an empty list.
     */
    List<ResourceAttentionDTO> listByStaffId(@Param("staffId") Long staffId);
}
