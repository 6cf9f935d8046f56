package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.Pavement;

/**
 * <p>
 * 人行通道 Mapper 接口
 * </p>
 */
public interface PavementMapper extends BaseMapper<Pavement> {

}
