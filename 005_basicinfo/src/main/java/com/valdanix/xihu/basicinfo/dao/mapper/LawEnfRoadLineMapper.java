package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.LawEnfRoadLine;

/**
 * <p>
 * 执法道路中心线 Mapper 接口
 * </p>
 *
 */
public interface LawEnfRoadLineMapper extends BaseMapper<LawEnfRoadLine> {

}
