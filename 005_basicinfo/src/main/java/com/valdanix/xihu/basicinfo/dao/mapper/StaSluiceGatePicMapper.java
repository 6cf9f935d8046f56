package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.StaSluiceGatePic;

/**
 * <p>
 * 闸门照片 Mapper 接口
 * </p>
 *
 */
public interface StaSluiceGatePicMapper extends BaseMapper<StaSluiceGatePic> {

}
