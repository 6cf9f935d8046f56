package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpHydBld;

/**
 * <p>
 * 水泵站水力机械信息 Mapper 接口
 * </p>
 *
 */
public interface StaPumpHydBldMapper extends BaseMapper<StaPumpHydBld> {

}
