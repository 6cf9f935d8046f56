package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.RiverFraSurPic;

/**
 * <p>
 * 河道裂面信息照片表 Mapper 接口
 * </p>
 */
public interface RiverFraSurPicMapper extends BaseMapper<RiverFraSurPic> {

}
