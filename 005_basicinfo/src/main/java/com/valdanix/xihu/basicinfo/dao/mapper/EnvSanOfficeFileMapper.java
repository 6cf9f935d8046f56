package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.EnvSanOfficeFile;

/**
 * <p>
 * 文件表 Mapper 接口
 * </p>
 *
 */
public interface EnvSanOfficeFileMapper extends BaseMapper<EnvSanOfficeFile> {

}
