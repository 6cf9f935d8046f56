package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.LawEnfSquFile;

/**
 * <p>
 * 执法中队文件 Mapper 接口
 * </p>
 *
 */
public interface LawEnfSquFileMapper extends BaseMapper<LawEnfSquFile> {

}
