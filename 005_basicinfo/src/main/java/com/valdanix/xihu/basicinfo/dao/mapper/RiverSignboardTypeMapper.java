package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.RiverSignboardType;

/**
 * <p>
 * 标志牌类型 Mapper 接口
 * </p>
 *
 */
public interface RiverSignboardTypeMapper extends BaseMapper<RiverSignboardType> {

}
