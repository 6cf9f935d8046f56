package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.Aerator;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
public interface AeratorMapper extends BaseMapper<Aerator> {

}
