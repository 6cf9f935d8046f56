package com.valdanix.xihu.epms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.epms.dao.entity.LicRectifyOrderPros;

/**
 * <p>
 * 审批-巡查项目进度跟踪 Mapper 接口
 * </p>
 */
public interface LicRectifyOrderProsMapper extends BaseMapper<LicRectifyOrderPros> {

}
