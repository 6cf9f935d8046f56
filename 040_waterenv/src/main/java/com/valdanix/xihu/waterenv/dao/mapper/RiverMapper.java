package com.valdanix.xihu.waterenv.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.waterenv.dao.entity.River;

/**
 * River接口
 *
 */
public interface RiverMapper extends BaseMapper<River> {

}
