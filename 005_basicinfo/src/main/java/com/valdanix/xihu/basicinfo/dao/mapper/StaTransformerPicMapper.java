package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.StaTransformerPic;

/**
 * <p>
 * 变压器照片 Mapper 接口
 * </p>
 *
 */
public interface StaTransformerPicMapper extends BaseMapper<StaTransformerPic> {

}
