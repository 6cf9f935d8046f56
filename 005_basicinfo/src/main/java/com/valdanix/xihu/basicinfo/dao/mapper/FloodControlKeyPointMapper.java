/*
 * Adds community-scoped lookup and delete statements to the generic MyBatis-Plus CRUD for
 * FloodControlKeyPoint rows.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.FloodControlKeyPoint;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 防洪要地表 Mapper 接口
 * </p>
 *
 */
public interface FloodControlKeyPointMapper extends BaseMapper<FloodControlKeyPoint> {

    List<FloodControlKeyPoint> getFloodControlKeyPoint(@Param("communityId") Long communityId);

    /**
     * For a delete statement, MyBatis returns the affected row count here.
     */
    Integer deleteFloodControlKeyPoint(@Param("communityId") Long communityId);
}
