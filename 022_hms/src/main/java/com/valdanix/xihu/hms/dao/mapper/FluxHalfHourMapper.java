/*
 * Exposes only the inherited BaseMapper CRUD operations for FluxHalfHour rows, with no custom
 * queries.
 */
package com.valdanix.xihu.hms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.hms.dao.entity.FluxHalfHour;

public interface FluxHalfHourMapper extends BaseMapper<FluxHalfHour> {
}
