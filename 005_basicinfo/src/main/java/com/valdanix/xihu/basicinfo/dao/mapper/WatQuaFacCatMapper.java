package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.WatQuaFacCat;

/**
 * <p>
 * 水质监测因子分类 Mapper 接口
 * </p>
 *
 */
public interface WatQuaFacCatMapper extends BaseMapper<WatQuaFacCat> {

}
