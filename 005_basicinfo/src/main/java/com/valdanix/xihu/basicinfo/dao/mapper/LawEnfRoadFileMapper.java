package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.LawEnfRoadFile;

/**
 * <p>
 * 执法街道文件表 Mapper 接口
 * </p>
 *
 */
public interface LawEnfRoadFileMapper extends BaseMapper<LawEnfRoadFile> {

}
