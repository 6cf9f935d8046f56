/*
 * Adds one custom update for pipe network records to the inherited BaseMapper operations.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.PipeNetworkInfo;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 管网 Mapper 接口
 * </p>
 */
public interface PipeNetworkInfoMapper extends BaseMapper<PipeNetworkInfo> {

    /**
     * Returns the affected row count, and the entity is visible to the statement as req.
     */
    int updateAll(@Param("req") PipeNetworkInfo pipeNetworkInfo);
}
