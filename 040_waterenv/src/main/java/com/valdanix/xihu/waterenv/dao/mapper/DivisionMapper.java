package com.valdanix.xihu.waterenv.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.waterenv.dao.entity.Division;

/**
 * Division接口
 *
 */
public interface DivisionMapper extends BaseMapper<Division> {

}
