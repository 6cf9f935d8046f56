package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.RiverLine;

/**
 * <p>
 * 河道线表 Mapper 接口
 * </p>
 *
 */
public interface RiverLineMapper extends BaseMapper<RiverLine> {

}
