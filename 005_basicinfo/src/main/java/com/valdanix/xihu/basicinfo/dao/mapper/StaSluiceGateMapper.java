package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.StaSluiceGate;

/**
 * <p>
 * 水泵站闸门信息 Mapper 接口
 * </p>
 *
 */
public interface StaSluiceGateMapper extends BaseMapper<StaSluiceGate> {

}
