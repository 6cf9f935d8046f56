package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.RiverSedFraSurPic;

/**
 * <p>
 * 底泥表面状况图片 Mapper 接口
 * </p>
 *
 */
public interface RiverSedFraSurPicMapper extends BaseMapper<RiverSedFraSurPic> {

}
