package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.ElectronicFencePolygon;

import java.util.List;

/**
 * <p>
 * 电子围栏 详细地理范围 Mapper 接口
 * </p>
 *
 */
public interface ElectronicFencePolygonMapper extends BaseMapper<ElectronicFencePolygon> {
    /**
     * 批量删除
     * @param ids
     * @return
     */
    Boolean deleteBatches(List<Long> ids);
}
