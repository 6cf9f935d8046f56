package com.valdanix.xihu.epms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.epms.dao.entity.LicRectifyFile;

/**
 * <p>
 * 移动审批-巡查 完成情况 附件 Mapper 接口
 * </p>
 */
public interface LicRectifyFileMapper extends BaseMapper<LicRectifyFile> {

}
