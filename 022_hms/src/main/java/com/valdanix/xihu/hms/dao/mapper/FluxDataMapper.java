/*
 * Adds flux-record queries to the inherited MyBatis-Plus CRUD methods: paged real-time and history
 * searches, and latest-reading lookups for one code or a list of codes. The @Param names page,
 * requestDTO and codes are the names the mapped statements use to reach each argument.
 */
package com.valdanix.xihu.hms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.hms.api.dto.request.FluxDataRequestDTO;
import com.valdanix.xihu.hms.api.dto.response.FluxDataRealDTO;
import com.valdanix.xihu.hms.dao.entity.FluxData;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FluxDataMapper extends BaseMapper<FluxData> {
    /**
     * The filter fields are reached in the statement through the requestDTO prefix, and the raw
     * Page argument carries the paging values.
     */
    Page<FluxDataRealDTO> realTimePage(@Param("page") Page page,@Param("requestDTO") FluxDataRequestDTO requestDTO);

    /**
     * Takes the same page and requestDTO pair as realTimePage but is bound to its own statement.
     */
    Page<FluxDataRealDTO> historyPage(@Param("page") Page page,@Param("requestDTO") FluxDataRequestDTO requestDTO);

    /**
     * 获取最新数据
     *
     * @param code
     * @return
     */
    FluxData newest(String code);

    /**
     * 说明:获取多个站点最新数据
     */
    List<FluxData> selectNewest(@Param("codes") List<String> codes );
}
