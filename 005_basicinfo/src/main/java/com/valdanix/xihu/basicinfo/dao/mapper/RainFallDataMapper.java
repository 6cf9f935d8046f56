/*
 * Reads the newest rainfall record for one code or for a list of codes.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.RainFallData;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 降GIS雨信息表 Mapper 接口
 */
public interface RainFallDataMapper extends BaseMapper<RainFallData> {

    /**
     * Returns a single result, and MyBatis gives null when no row matches.
     */
    RainFallData selectNewest(@Param("code") String code);

    List<RainFallData> selectListNewest(@Param("codes") List<String> codes);
}
