/*
 * Loads one publicity entry as PublicityResDTO by id and an integer type.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.Publicity;
import com.valdanix.xihu.basicinfo.dto.response.publicity.PublicityResDTO;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 公示 Mapper 接口
 * </p>
 */
public interface PublicityMapper extends BaseMapper<Publicity> {

    /**
     * Returns a single DTO, so MyBatis requires the statement to yield at most one row.
     */
    PublicityResDTO detail(@Param("id") Long id, @Param("type") Integer type);
}
