package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.WatQuaFunCat;

/**
 * <p>
 * 水质监测功能分类 Mapper 接口
 * </p>
 *
 */
public interface WatQuaFunCatMapper extends BaseMapper<WatQuaFunCat> {

}
