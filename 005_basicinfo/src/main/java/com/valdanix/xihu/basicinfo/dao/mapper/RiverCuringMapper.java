/*
 * Gives RiverCuring the inherited MyBatis-Plus CRUD methods plus two RiverCuringDTO lists, one
 * unfiltered and one per river.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.RiverCuring;
import com.valdanix.xihu.basicinfo.dto.response.RiverCuringDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 *  Mapper 接口
 * </p>
 */
public interface RiverCuringMapper extends BaseMapper<RiverCuring> {

    /**
     * Takes no argument, so the caller cannot narrow the result.
     */
    List<RiverCuringDTO> selectAll();

    List<RiverCuringDTO> selectByRiverId(@Param("riverId") Long riverId);
}
