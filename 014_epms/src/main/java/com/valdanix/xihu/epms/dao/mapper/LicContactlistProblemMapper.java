package com.valdanix.xihu.epms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.epms.dao.entity.LicContactlistProblem;

/**
 * <p>
 * 移动审批-联络单问题列表 Mapper 接口
 * </p>
 */
public interface LicContactlistProblemMapper extends BaseMapper<LicContactlistProblem> {

}
