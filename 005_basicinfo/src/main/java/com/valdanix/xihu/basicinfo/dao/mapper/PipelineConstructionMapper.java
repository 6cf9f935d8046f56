package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.PipelineConstruction;

/**
 * <p>
 * 管线施工 Mapper 接口
 * </p>
 */
public interface PipelineConstructionMapper extends BaseMapper<PipelineConstruction> {

}
