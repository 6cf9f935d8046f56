package com.valdanix.xihu.asiangames.application.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.asiangames.application.dao.entity.ProjectInvContacts;

/**
 * <p>
 * 盘查对象联系人信息表 Mapper 接口
 * </p>
 *
 */
public interface ProjectInvContactsMapper extends BaseMapper<ProjectInvContacts> {

}
