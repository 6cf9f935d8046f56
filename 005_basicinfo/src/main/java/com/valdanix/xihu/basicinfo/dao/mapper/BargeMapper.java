package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.Barge;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
public interface BargeMapper extends BaseMapper<Barge> {

}
