package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.DtsManHoleData;

/**
 * <p>
 * DTS井盖数据 Mapper 接口
 * </p>
 *
 */
public interface DtsManHoleDataMapper extends BaseMapper<DtsManHoleData> {

}
