package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.StaControlCabinet;

/**
 * <p>
 * 水泵站控制柜基本信息 Mapper 接口
 * </p>
 *
 */
public interface StaControlCabinetMapper extends BaseMapper<StaControlCabinet> {

}
