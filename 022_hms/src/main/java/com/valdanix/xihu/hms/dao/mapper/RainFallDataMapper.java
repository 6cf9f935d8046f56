/*
 * Covers rainfall record access: inherited MyBatis-Plus CRUD plus paired real-time and history
 * queries, a per-site time-range query and latest-reading lookups. Each query comes both as a
 * screen page of RainFallDataDTO and as an export page of RainFallDataExportDTO. All four paged
 * methods take the same page and requestDTO pair, so one request object can drive the screen query
 * and its export.
 */
package com.valdanix.xihu.hms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.hms.api.dto.request.RainFallRequestDTO;
import com.valdanix.xihu.hms.api.dto.response.RainFallDataDTO;
import com.valdanix.xihu.hms.api.dto.response.RainFallDataExportDTO;
import com.valdanix.xihu.hms.dao.entity.RainFallData;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface RainFallDataMapper extends BaseMapper<RainFallData> {
    /**
     * 说明:实时数据查询
     */
    Page<RainFallDataDTO> realTimePage(@Param("page") Page page, @Param("requestDTO") RainFallRequestDTO requestDTO);

    /**
     * 说明:历史数据查询
     */
    Page<RainFallDataDTO> historyPage(@Param("page") Page page, @Param("requestDTO") RainFallRequestDTO requestDTO);

    /**
     * 说明:实时数据下载
     */
    Page<RainFallDataExportDTO> realTimeExport(@Param("page") Page page, @Param("requestDTO") RainFallRequestDTO requestDTO);

    /**
     * 说明:历史数据下载
     */
    Page<RainFallDataExportDTO> historyExport(@Param("page") Page page, @Param("requestDTO") RainFallRequestDTO requestDTO);

    /**
     * The site is named by its String code, unlike FluxHourMapper's Long siteId, and the
     * LocalDateTime bounds reach the statement as startTime and endTime.
     */
    List<RainFallDataDTO> selectSiteEveryDayData(@Param("siteCode") String siteCode
            , @Param("startTime") LocalDateTime startTime
            , @Param("endTime") LocalDateTime endTime);

    /**
     * 说明: 查找雨量实时数据
     */
    List<RainFallData> selectNewest(@Param("codes") List<String> codes);

    /**
     * 说明:查询最新雨量实时数据
     */
    RainFallData newest(String code);
}
