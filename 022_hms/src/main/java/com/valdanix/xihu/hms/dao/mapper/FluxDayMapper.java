/*
 * Gives FluxDay rows the inherited MyBatis-Plus BaseMapper CRUD methods and declares nothing more.
 */
package com.valdanix.xihu.hms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.hms.dao.entity.FluxDay;

public interface FluxDayMapper extends BaseMapper<FluxDay> {
}
