/*
 * Adds paged, name-filtered list and detail queries returning MonitorStaAreaDTO to MyBatis-Plus's
 * generic MonitorStaArea CRUD.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.MonitorStaArea;
import com.valdanix.xihu.basicinfo.dto.request.monitorStaArea.MonitorStaAreaSearchDTO;
import com.valdanix.xihu.basicinfo.dto.response.monitorAra.MonitorStaAreaDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 监测站分区表 Mapper 接口
 * </p>
 *
 */
public interface MonitorStaAreaMapper extends BaseMapper<MonitorStaArea> {

    /**
     * With the pagination interceptor, page is filled with records and total, and search fields
     * are read as req.field.
     */
    Page<MonitorStaAreaDTO> page(Page page, @Param("req") MonitorStaAreaSearchDTO req);

    List<MonitorStaAreaDTO> listAll(@Param("areaName") String areaName);

    /**
     * Returns null when no row matches.
     */
    MonitorStaAreaDTO detail(@Param("id") Long id);
}
