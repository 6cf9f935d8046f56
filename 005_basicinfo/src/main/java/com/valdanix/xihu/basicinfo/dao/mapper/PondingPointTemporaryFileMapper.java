package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPointTemporaryFile;

/**
 * <p>
 * 积水点临时文件表（现场抢险） Mapper 接口
 * </p>
 */
public interface PondingPointTemporaryFileMapper extends BaseMapper<PondingPointTemporaryFile> {

}
