package com.valdanix.xihu.epms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.epms.dao.entity.CofferdamUploadPic;

/**
 * 围堰监测结果图片信息 Mapper
 */
public interface CofferdamUploadPicMapper extends BaseMapper<CofferdamUploadPic> {
}
