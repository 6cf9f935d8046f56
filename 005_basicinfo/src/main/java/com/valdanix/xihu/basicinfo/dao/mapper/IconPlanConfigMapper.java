/*
 * Adds a per-plan DTO listing to MyBatis-Plus's generic IconPlanConfig CRUD.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.IconPlanConfig;
import com.valdanix.xihu.basicinfo.dto.response.icon.IconPlanConfigDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 要素方案配置 Mapper 接口
 * </p>
 *
 */
public interface IconPlanConfigMapper extends BaseMapper<IconPlanConfig> {

    /**
     * A null planId is passed through unchanged; no match yields an empty list.
     */
    List<IconPlanConfigDTO> listByPlanId(@Param("planId") Long planId);
}
