/*
 * Data access for AccumulateMonitorData: the generic BaseMapper CRUD methods plus one paged query
 * that returns DTO rows selected through an AccumulateMonitorDataQuery.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.AccumulateMonitorData;
import com.valdanix.xihu.basicinfo.dto.request.AccumulateMonitorDataQuery;
import com.valdanix.xihu.basicinfo.dto.response.AccumulateMonitorDataDTO;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface AccumulateMonitorDataMapper extends BaseMapper<AccumulateMonitorData> {

    /**
     * 内涝 监测点数据分页
     *
     * @param page
     * @param query
     * @return
     */
    IPage<AccumulateMonitorDataDTO> page(
            @Param("page") Page<Object> page,
            @Param("query") AccumulateMonitorDataQuery query);
}
