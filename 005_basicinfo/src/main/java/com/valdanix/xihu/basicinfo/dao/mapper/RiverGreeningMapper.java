package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.RiverGreening;

/**
 * <p>
 * 河流两侧绿化带信息表 Mapper 接口
 * </p>
 */
public interface RiverGreeningMapper extends BaseMapper<RiverGreening> {

}
