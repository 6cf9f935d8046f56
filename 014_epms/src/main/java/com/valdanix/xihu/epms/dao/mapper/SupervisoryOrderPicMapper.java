package com.valdanix.xihu.epms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.epms.dao.entity.SupervisoryOrderPic;

/**
 * <p>
 * 移动审批-督办单批次表 Mapper 接口
 * </p>
 */
public interface SupervisoryOrderPicMapper extends BaseMapper<SupervisoryOrderPic> {

}
