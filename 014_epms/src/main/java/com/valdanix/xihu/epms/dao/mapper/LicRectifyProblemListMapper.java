package com.valdanix.xihu.epms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.epms.dao.entity.LicRectifyProblemList;

/**
 * <p>
 * 移动审批-问题整改通知单 Mapper 接口
 * </p>
 */
public interface LicRectifyProblemListMapper extends BaseMapper<LicRectifyProblemList> {

}
