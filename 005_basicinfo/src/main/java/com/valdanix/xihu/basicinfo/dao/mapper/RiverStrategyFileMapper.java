package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.RiverStrategyFile;

/**
 * <p>
 * 河道策略文件 Mapper 接口
 * </p>
 *
 */
public interface RiverStrategyFileMapper extends BaseMapper<RiverStrategyFile> {

}
