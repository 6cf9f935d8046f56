package com.valdanix.xihu.waterenv.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.waterenv.dao.entity.XihuFactor;

/**
 * XihuFactorMapper接口
 *
 */
public interface XihuFactorMapper extends BaseMapper<XihuFactor> {

}
