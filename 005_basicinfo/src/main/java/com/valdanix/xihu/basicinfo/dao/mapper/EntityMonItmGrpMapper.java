package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.EntityMonItmGrp;

/**
 * <p>
 * 实体绑定监测项目组表 Mapper 接口
 * </p>
 *
 */
public interface EntityMonItmGrpMapper extends BaseMapper<EntityMonItmGrp> {

}
