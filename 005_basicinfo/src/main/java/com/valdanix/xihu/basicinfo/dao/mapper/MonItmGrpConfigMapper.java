package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.MonItmGrpConfig;

/**
 * <p>
 * 监测项目组配置 Mapper 接口
 * </p>
 *
 */
public interface MonItmGrpConfigMapper extends BaseMapper<MonItmGrpConfig> {

}
