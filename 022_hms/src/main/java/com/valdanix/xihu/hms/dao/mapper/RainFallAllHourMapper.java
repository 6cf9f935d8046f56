/*
 * Gives RainFallAllHour rows the inherited MyBatis-Plus CRUD methods; no queries beyond BaseMapper
 * are declared.
 */
package com.valdanix.xihu.hms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.hms.dao.entity.RainFallAllHour;

public interface RainFallAllHourMapper extends BaseMapper<RainFallAllHour> {
}
