package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.MonItmGrp;

/**
 * <p>
 * 监测项目组 Mapper 接口
 * </p>
 *
 */
public interface MonItmGrpMapper extends BaseMapper<MonItmGrp> {

}
