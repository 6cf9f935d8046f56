package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.PolderRelation;

/**
 * <p>
 * 水利圩垸与大所关系 Mapper 接口
 * </p>
 */
public interface PolderRelationMapper extends BaseMapper<PolderRelation> {

}
