/*
 * Offers RainFallMonth rows only the inherited MyBatis-Plus CRUD operations.
 */
package com.valdanix.xihu.hms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.hms.dao.entity.RainFallMonth;

public interface RainFallMonthMapper extends BaseMapper<RainFallMonth> {
}
