package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.RiverHydrologyPic;

/**
 * <p>
 * 实测水文信息照片表 Mapper 接口
 * </p>
 */
public interface RiverHydrologyPicMapper extends BaseMapper<RiverHydrologyPic> {

}
