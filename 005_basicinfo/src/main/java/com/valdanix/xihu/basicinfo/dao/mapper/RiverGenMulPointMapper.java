package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.RiverGenMulPoint;

/**
 * <p>
 * 河流一般化信息_多点表 Mapper 接口
 * </p>
 */
public interface RiverGenMulPointMapper extends BaseMapper<RiverGenMulPoint> {

}
