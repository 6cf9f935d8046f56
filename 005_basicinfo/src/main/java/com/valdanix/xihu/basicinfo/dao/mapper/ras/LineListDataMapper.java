package com.valdanix.xihu.basicinfo.dao.mapper.ras;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.ras.LineListData;

/**
 * <p>
 *  Mapper 接口
 * </p>
 *
 */
public interface LineListDataMapper extends BaseMapper<LineListData> {

}
