package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.Manufacturer;

/**
 * <p>
 * 设备厂家 Mapper 接口
 * </p>
 */
public interface ManufacturerMapper extends BaseMapper<Manufacturer> {

}
