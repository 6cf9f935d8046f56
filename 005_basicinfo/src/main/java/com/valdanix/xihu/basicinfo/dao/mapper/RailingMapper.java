package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.Railing;

/**
 * <p>
 * 栏杆 Mapper 接口
 * </p>
 */
public interface RailingMapper extends BaseMapper<Railing> {

}
