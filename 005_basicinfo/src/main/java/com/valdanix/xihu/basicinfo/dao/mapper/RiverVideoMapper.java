package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.RiverVideo;

/**
 * <p>
 * 河道视频 Mapper 接口
 * </p>
 *
 */
public interface RiverVideoMapper extends BaseMapper<RiverVideo> {

}
