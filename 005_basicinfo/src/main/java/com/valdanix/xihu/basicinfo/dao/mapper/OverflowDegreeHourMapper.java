package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.OverflowDegreeHour;

/**
 * <p>
 * 亮根溢流点小时平均溢流度 Mapper 接口
 * </p>
 */
public interface OverflowDegreeHourMapper extends BaseMapper<OverflowDegreeHour> {

}
