package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpWatPump;

/**
 * <p>
 * 水泵站水泵信息 Mapper 接口
 * </p>
 *
 */
public interface StaPumpWatPumpMapper extends BaseMapper<StaPumpWatPump> {

}
