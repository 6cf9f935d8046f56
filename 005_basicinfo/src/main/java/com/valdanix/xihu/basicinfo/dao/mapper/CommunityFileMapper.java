package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.CommunityFile;

/**
 * <p>
 * 社区文件表 Mapper 接口
 * </p>
 *
 */
public interface CommunityFileMapper extends BaseMapper<CommunityFile> {

}
