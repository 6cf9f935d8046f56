package com.valdanix.xihu.permissioncenter.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.permissioncenter.dao.entity.StaffAccountToken;

/**
 * <p>
 * 人员账户与token关系表 Mapper 接口
 * </p>
 *
 */
public interface StaffAccountTokenMapper extends BaseMapper<StaffAccountToken> {

}
