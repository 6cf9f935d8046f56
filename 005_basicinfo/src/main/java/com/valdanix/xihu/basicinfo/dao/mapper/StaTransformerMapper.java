package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.StaTransformer;

/**
 * <p>
 * 水泵站变压器信息 Mapper 接口
 * </p>
 *
 */
public interface StaTransformerMapper extends BaseMapper<StaTransformer> {

}
