package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.Like;

/**
 * <p>
 * 点赞表 Mapper 接口
 * </p>
 *
 */
public interface LikeMapper extends BaseMapper<Like> {

}
