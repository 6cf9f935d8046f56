package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.WaterGuage;

/**
 * <p>
 * 水位监测站表 Mapper 接口
 * </p>
 *
 */
public interface WaterGuageMapper extends BaseMapper<WaterGuage> {

}
