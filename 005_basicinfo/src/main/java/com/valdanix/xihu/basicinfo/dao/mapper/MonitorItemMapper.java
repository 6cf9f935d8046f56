package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.MonitorItem;

/**
 * <p>
 * 监测项表 Mapper 接口
 * </p>
 *
 */
public interface MonitorItemMapper extends BaseMapper<MonitorItem> {

}
