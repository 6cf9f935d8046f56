package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.EnvSanRoadFile;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
public interface EnvSanRoadFileMapper extends BaseMapper<EnvSanRoadFile> {

}
