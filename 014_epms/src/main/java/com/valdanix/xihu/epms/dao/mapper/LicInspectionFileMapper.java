package com.valdanix.xihu.epms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.epms.dao.entity.LicInspectionFile;

/**
 * <p>
 * 移动审批-巡查 图片附件 表 Mapper 接口
 * </p>
 */
public interface LicInspectionFileMapper extends BaseMapper<LicInspectionFile> {

}
