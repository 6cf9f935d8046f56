package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpFac;

/**
 * <p>
 * 水泵站设施 Mapper 接口
 * </p>
 *
 */
public interface StaPumpFacMapper extends BaseMapper<StaPumpFac> {

}
