package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.IconPlan;

/**
 * <p>
 * 要素方案 Mapper 接口
 * </p>
 *
 */
public interface IconPlanMapper extends BaseMapper<IconPlan> {

}
