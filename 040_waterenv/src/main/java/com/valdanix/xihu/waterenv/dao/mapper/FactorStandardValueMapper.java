package com.valdanix.xihu.waterenv.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.waterenv.dao.entity.FactorStandardValue;

/**
 * FactorStandardValueMapper接口
 *
 */
public interface FactorStandardValueMapper extends BaseMapper<FactorStandardValue> {

}
