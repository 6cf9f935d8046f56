package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.SamplingPoint;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 河道采样点 Mapper 接口
 * </p>
 *
 */
public interface SamplingPointMapper extends BaseMapper<SamplingPoint> {

    /**
     * 采样点获取
     *
     * @param list
     * @return
     */
    List<SamplingPoint> listBySamplingPointIds(@Param("list") List<Long> list);

}
