package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.PlankRoad;

/**
 * <p>
 * 木栈道 Mapper 接口
 * </p>
 */
public interface PlankRoadMapper extends BaseMapper<PlankRoad> {

}
