/*
 * Extends MyBatis-Plus's generic OrderKeeping CRUD with DTO queries by road id, by id, and two
 * time-based lists.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.OrderKeeping;
import com.valdanix.xihu.basicinfo.dto.response.OrderKeepingDTO;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 布控表 Mapper 接口
 * </p>
 *
 */
public interface OrderKeepingMapper extends BaseMapper<OrderKeeping> {

    List<OrderKeepingDTO> listObjects(@Param("lawEnfoRoadId") Long lawEnfoRoadId);

    OrderKeepingDTO detail(@Param("id") Long id);

    /**
     * now comes from the caller rather than a database clock, so results follow whatever instant
     * the caller passes.
     */
    List<OrderKeepingDTO> listCurrentByDepId(@Param("depId") Long depId,@Param("now") LocalDateTime now);

    List<OrderKeepingDTO> listAllCurrentUse(@Param("now") LocalDateTime now);
}
