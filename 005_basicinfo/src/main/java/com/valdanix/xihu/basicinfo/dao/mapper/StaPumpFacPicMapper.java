package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpFacPic;

/**
 * <p>
 * 设备照片(设备用) Mapper 接口
 * </p>
 *
 */
public interface StaPumpFacPicMapper extends BaseMapper<StaPumpFacPic> {

}
