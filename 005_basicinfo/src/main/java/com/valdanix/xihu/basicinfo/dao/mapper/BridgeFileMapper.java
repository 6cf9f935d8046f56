package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.BridgeFile;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
public interface BridgeFileMapper extends BaseMapper<BridgeFile> {

}
