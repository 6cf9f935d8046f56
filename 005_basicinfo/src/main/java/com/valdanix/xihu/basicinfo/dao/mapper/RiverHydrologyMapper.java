/*
 * Gives RiverHydrology the inherited MyBatis-Plus CRUD methods plus one per-river list that
 * returns RiverHydrologyPage rows, not entities.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.RiverHydrology;
import com.valdanix.xihu.basicinfo.dto.response.RiverHydrologyPage;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 实测水文信息表 Mapper 接口
 * </p>
 */
public interface RiverHydrologyMapper extends BaseMapper<RiverHydrology> {

    /**
     * No IPage argument is passed, so MyBatis-Plus applies no paging to this query.
     */
    List<RiverHydrologyPage> list(@Param("riverId") Long riverId);
}
