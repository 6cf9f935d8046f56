package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.RiverGenSinPoint;

/**
 * <p>
 * 河流一般化信息_单点表 Mapper 接口
 * </p>
 */
public interface RiverGenSinPointMapper extends BaseMapper<RiverGenSinPoint> {

}
