package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpHydBldPic;

/**
 * <p>
 * 水泵站水利机械照片 Mapper 接口
 * </p>
 *
 */
public interface StaPumpHydBldPicMapper extends BaseMapper<StaPumpHydBldPic> {

}
