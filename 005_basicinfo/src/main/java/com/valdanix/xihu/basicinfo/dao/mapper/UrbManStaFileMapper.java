package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.UrbManStaFile;

/**
 * <p>
 * 城市管理工作站附件表 Mapper 接口
 * </p>
 *
 */
public interface UrbManStaFileMapper extends BaseMapper<UrbManStaFile> {

}
