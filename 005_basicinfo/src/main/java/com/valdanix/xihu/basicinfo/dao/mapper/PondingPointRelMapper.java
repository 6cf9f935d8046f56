package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPointRel;

/**
 * <p>
 * 积水点和大所关系 Mapper 接口
 * </p>
 */
public interface PondingPointRelMapper extends BaseMapper<PondingPointRel> {

}
