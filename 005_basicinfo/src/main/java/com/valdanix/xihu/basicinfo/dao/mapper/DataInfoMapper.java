package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.DataInfo;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
public interface DataInfoMapper extends BaseMapper<DataInfo> {

}
