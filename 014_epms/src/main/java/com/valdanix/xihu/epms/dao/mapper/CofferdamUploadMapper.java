package com.valdanix.xihu.epms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.epms.dao.entity.CofferdamUpload;

/**
 * 围堰监测结果批次 Mapper
 */
public interface CofferdamUploadMapper extends BaseMapper<CofferdamUpload> {
}
