package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 工程 Mapper 接口
 * </p>
 */
public interface ProcessMapper extends BaseMapper<com.valdanix.xihu.basicinfo.dao.entity.Process> {

}
