/*
 * Gives River rows the inherited MyBatis-Plus BaseMapper CRUD methods and declares no others.
 */
package com.valdanix.xihu.hms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.hms.dao.entity.River;

public interface RiverMapper extends BaseMapper<River> {
}
