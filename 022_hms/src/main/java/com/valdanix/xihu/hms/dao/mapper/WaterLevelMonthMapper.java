/*
 * Offers WaterLevelMonth rows only the generic MyBatis-Plus CRUD methods from BaseMapper.
 */
package com.valdanix.xihu.hms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.hms.dao.entity.WaterLevelMonth;

public interface WaterLevelMonthMapper extends BaseMapper<WaterLevelMonth> {
}
