package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.ManHoleDay;

/**
 * <p>
 * 井盖设备日聚合 Mapper 接口
 * </p>
 *
 */
public interface ManHoleDayMapper extends BaseMapper<ManHoleDay> {

}
