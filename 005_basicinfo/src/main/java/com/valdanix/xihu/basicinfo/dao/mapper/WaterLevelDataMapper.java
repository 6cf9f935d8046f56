package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.WaterLevelData;

/**
 * <p>
 * 水位监测站数据表  Mapper 接口
 * </p>
 *
 */
public interface WaterLevelDataMapper extends BaseMapper<WaterLevelData> {

}
