package com.valdanix.xihu.asiangames.application.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.asiangames.application.dao.entity.Warehouse;

/**
 * <p>
 * 仓库档案 Mapper 接口
 * </p>
 *
 */
public interface WarehouseMapper extends BaseMapper<Warehouse> {

}
