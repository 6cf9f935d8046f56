package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpOtherFac;

/**
 * <p>
 * 水泵站其他设施 Mapper 接口
 * </p>
 *
 */
public interface StaPumpOtherFacMapper extends BaseMapper<StaPumpOtherFac> {

}
