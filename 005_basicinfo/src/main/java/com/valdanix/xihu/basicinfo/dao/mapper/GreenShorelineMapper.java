/*
 * Extends MyBatis-Plus's generic GreenShoreline CRUD with one query that returns DTOs for a given
 * river id.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.GreenShoreline;
import com.valdanix.xihu.basicinfo.dto.response.GreenShorelineDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 绿色岸线 Mapper 接口
 * </p>
 *
 */
public interface GreenShorelineMapper extends BaseMapper<GreenShoreline> {

    /**
     * Returns an empty list, not null, when no row matches.
     */
    List<GreenShorelineDTO> selectByRiverId(@Param("riverId") Long riverId);
}
