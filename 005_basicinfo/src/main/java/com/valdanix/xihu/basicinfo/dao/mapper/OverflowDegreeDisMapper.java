/*
 * Adds a no-argument getLatest query to MyBatis-Plus's generic OverflowDegreeDis CRUD.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.OverflowDegreeDis;

import java.util.List;

/**
 * <p>
 * 溢流程度分布表 Mapper 接口
 * </p>
 *
 */
public interface OverflowDegreeDisMapper extends BaseMapper<OverflowDegreeDis> {

    /**
     * Returns a list, empty when no row matches.
     */
    List<OverflowDegreeDis> getLatest();

}
