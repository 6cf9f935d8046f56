package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.StaFixedAssets;

/**
 * <p>
 * 水泵站固定资产 Mapper 接口
 * </p>
 *
 */
public interface StaFixedAssetsMapper extends BaseMapper<StaFixedAssets> {

}
