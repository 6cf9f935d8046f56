package com.valdanix.xihu.epms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.epms.dao.entity.LicContactlistFile;

/**
 * <p>
 * 移动审批-附件记录表 Mapper 接口
 * </p>
 */
public interface LicContactlistFileMapper extends BaseMapper<LicContactlistFile> {

}
