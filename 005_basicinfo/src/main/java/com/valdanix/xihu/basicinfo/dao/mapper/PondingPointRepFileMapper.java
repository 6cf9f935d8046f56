package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPointRepFile;

/**
 * <p>
 * 积水点上报附件表 Mapper 接口
 * </p>
 */
public interface PondingPointRepFileMapper extends BaseMapper<PondingPointRepFile> {

}
