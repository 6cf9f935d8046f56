/*
 * Gives RainFallDay rows the generic BaseMapper CRUD methods and nothing else.
 */
package com.valdanix.xihu.hms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.hms.dao.entity.RainFallDay;

public interface RainFallDayMapper extends BaseMapper<RainFallDay> {
}
