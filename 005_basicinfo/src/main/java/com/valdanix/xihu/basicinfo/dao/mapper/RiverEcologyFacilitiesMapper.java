package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.RiverEcologyFacilities;

/**
 * <p>
 * 生态护岸设施表 Mapper 接口
 * </p>
 */
public interface RiverEcologyFacilitiesMapper extends BaseMapper<RiverEcologyFacilities> {

}
