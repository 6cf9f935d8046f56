package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.RiverPicCategory;

/**
 * <p>
 * 照片分类 Mapper 接口
 * </p>
 *
 */
public interface RiverPicCategoryMapper extends BaseMapper<RiverPicCategory> {

}
