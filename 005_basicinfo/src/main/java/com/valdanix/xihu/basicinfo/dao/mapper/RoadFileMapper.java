package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.RoadFile;

/**
 * <p>
 * 附件表 Mapper 接口
 * </p>
 *
 */
public interface RoadFileMapper extends BaseMapper<RoadFile> {

}
