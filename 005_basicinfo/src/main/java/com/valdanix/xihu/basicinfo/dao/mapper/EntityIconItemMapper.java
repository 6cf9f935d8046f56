package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.EntityIconItem;

/**
 * <p>
 * 实体图标关联表 Mapper 接口
 * </p>
 *
 */
public interface EntityIconItemMapper extends BaseMapper<EntityIconItem> {

}
