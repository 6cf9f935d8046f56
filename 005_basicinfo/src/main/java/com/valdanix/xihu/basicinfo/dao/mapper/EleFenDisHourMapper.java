package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.EleFenDisHour;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
public interface EleFenDisHourMapper extends BaseMapper<EleFenDisHour> {

}
