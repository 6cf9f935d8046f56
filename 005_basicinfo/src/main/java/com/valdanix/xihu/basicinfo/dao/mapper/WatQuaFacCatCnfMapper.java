package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.WatQuaFacCatCnf;

/**
 * <p>
 * 水质监测因子分类标准值 Mapper 接口
 * </p>
 *
 */
public interface WatQuaFacCatCnfMapper extends BaseMapper<WatQuaFacCatCnf> {

}
