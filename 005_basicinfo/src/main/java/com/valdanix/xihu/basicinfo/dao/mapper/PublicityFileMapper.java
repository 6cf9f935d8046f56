package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.PublicityFile;

/**
 * <p>
 * 公示附件 Mapper 接口
 * </p>
 */
public interface PublicityFileMapper extends BaseMapper<PublicityFile> {

}
