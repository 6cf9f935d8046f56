package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.RiverGenLine;

/**
 * <p>
 * 河道线型信息表 Mapper 接口
 * </p>
 */
public interface RiverGenLineMapper extends BaseMapper<RiverGenLine> {

}
