package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.WorkArrangement;

/**
 * <p>
 * 排班信息表 Mapper 接口
 * </p>
 *
 */
public interface WorkArrangementMapper extends BaseMapper<WorkArrangement> {

}
