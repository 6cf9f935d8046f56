package com.valdanix.xihu.epms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.epms.dao.entity.LicProblemFile;

/**
 * <p>
 * 移动审批-问题 图片附件 表 Mapper 接口
 * </p>
 */
public interface LicProblemFileMapper extends BaseMapper<LicProblemFile> {

}
