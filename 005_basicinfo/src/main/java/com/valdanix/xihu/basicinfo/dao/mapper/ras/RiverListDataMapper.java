package com.valdanix.xihu.basicinfo.dao.mapper.ras;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.ras.RiverListData;

/**
 * <p>
 *  Mapper 接口
 * </p>
 *
 */
public interface RiverListDataMapper extends BaseMapper<RiverListData> {

}
