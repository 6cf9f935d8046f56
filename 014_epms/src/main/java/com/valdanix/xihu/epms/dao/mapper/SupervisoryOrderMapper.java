package com.valdanix.xihu.epms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.epms.dao.entity.SupervisoryOrder;

/**
 * <p>
 * 移动审批-督办单 Mapper 接口
 * </p>
 */
public interface SupervisoryOrderMapper extends BaseMapper<SupervisoryOrder> {

}
