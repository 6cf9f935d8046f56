/*
 * Provides FluxMonth persistence solely through the generic MyBatis-Plus BaseMapper methods.
 */
package com.valdanix.xihu.hms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.hms.dao.entity.FluxMonth;

public interface FluxMonthMapper extends BaseMapper<FluxMonth> {
}
