package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.EleFenCity;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
public interface EleFenCityMapper extends BaseMapper<EleFenCity> {

}
