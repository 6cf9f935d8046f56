package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.ManHoleHour;

/**
 * <p>
 * 井盖设备一小时聚合 Mapper 接口
 * </p>
 *
 */
public interface ManHoleHourMapper extends BaseMapper<ManHoleHour> {

}
