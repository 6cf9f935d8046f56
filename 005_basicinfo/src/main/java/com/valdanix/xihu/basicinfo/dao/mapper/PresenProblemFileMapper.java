package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.PresenProblemFile;

/**
 * <p>
 * 现场问题附件 Mapper 接口
 * </p>
 */
public interface PresenProblemFileMapper extends BaseMapper<PresenProblemFile> {

}
