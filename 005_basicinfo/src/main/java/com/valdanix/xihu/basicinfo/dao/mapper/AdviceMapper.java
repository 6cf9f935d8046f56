package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.Advice;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
public interface AdviceMapper extends BaseMapper<Advice> {

}
