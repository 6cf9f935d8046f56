package com.valdanix.xihu.asiangames.application.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.asiangames.application.dao.entity.SpatialAnalysisRel;

/**
 * <p>
 * 空间数据分析关系绑定表 Mapper 接口
 * </p>
 *
 */
public interface SpatialAnalysisRelMapper extends BaseMapper<SpatialAnalysisRel> {

}
