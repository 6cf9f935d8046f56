package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.StaThreeDimenVisual;

/**
 * <p>
 * 三维可视化 Mapper 接口
 * </p>
 *
 */
public interface StaThreeDimenVisualMapper extends BaseMapper<StaThreeDimenVisual> {

}
