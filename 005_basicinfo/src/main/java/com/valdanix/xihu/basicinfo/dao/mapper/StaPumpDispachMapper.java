package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpDispach;

/**
 * <p>
 * 水泵站调度信息 Mapper 接口
 * </p>
 *
 */
public interface StaPumpDispachMapper extends BaseMapper<StaPumpDispach> {

}
