/*
 * Gives WaterLevelDay rows the inherited BaseMapper CRUD methods with no additions.
 */
package com.valdanix.xihu.hms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.hms.dao.entity.WaterLevelDay;

public interface WaterLevelDayMapper extends BaseMapper<WaterLevelDay> {
}
