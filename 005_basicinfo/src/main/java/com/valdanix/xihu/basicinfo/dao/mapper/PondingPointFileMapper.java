package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPointFile;

/**
 * <p>
 * 积水点附件表 Mapper 接口
 * </p>
 */
public interface PondingPointFileMapper extends BaseMapper<PondingPointFile> {

}
