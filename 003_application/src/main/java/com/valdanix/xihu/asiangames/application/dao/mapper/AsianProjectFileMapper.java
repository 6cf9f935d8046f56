package com.valdanix.xihu.asiangames.application.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.asiangames.application.dao.entity.AsianProjectFile;

/**
 * <p>
 * 亚运项目附件表 Mapper 接口
 * </p>
 *
 */
public interface AsianProjectFileMapper extends BaseMapper<AsianProjectFile> {

}
