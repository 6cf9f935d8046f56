package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.StaControlCabinetPic;

/**
 * <p>
 * 水泵站控制柜照片 Mapper 接口
 * </p>
 *
 */
public interface StaControlCabinetPicMapper extends BaseMapper<StaControlCabinetPic> {

}
