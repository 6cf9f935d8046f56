package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.DtsGpsData;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
public interface DtsGpsDataMapper extends BaseMapper<DtsGpsData> {

    /**
     * 最新的
     * @param code
     * @return
     */
    DtsGpsData newest(@Param("code") String code);
}
