package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.Fountain;

/**
 * <p>
 * 喷泉设施 Mapper 接口
 * </p>
 *
 */
public interface FountainMapper extends BaseMapper<Fountain> {

}
