/*
 * Handles water-level records much like RainFallDataMapper, with screen and export pages for
 * real-time and history data, a per-site range query and latest-reading lookups. It also adds a
 * site list and a lookup of the latest reading before a given time. Paged methods bind the request
 * as req rather than requestDTO, and selectNewestBeforeTime exposes its priorTime argument under
 * the name time.
 */
package com.valdanix.xihu.hms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.hms.api.dto.request.WaterLevelRequestDTO;
import com.valdanix.xihu.hms.api.dto.response.SiteInfoDTO;
import com.valdanix.xihu.hms.api.dto.response.WaterLevelDataDTO;
import com.valdanix.xihu.hms.api.dto.response.WaterLevelDataExportDTO;
import com.valdanix.xihu.hms.dao.entity.WaterLevelData;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface WaterLevelDataMapper extends BaseMapper<WaterLevelData> {
    /**
     * Takes no arguments and returns SiteInfoDTO rows, not WaterLevelData entities.
     */
    List<SiteInfoDTO> selectSiteList();

    /**
     * Filter fields are reached in the statement through the req prefix.
     */
    Page<WaterLevelDataDTO> realTimePage(@Param("page") Page page, @Param("req") WaterLevelRequestDTO req);

    Page<WaterLevelDataDTO> historyPage(@Param("page") Page page, @Param("req") WaterLevelRequestDTO req);

    /**
     * Shares its arguments with realTimePage but returns rows shaped by WaterLevelDataExportDTO.
     */
    Page<WaterLevelDataExportDTO> realTimeExport(@Param("page") Page page, @Param("req") WaterLevelRequestDTO req);

    /**
     * Export counterpart of historyPage, with the same page and req arguments.
     */
    Page<WaterLevelDataExportDTO> historyExport(@Param("page") Page page, @Param("req") WaterLevelRequestDTO req);

    /**
     * 说明:查询时间段内的水位数据
     */
    List<WaterLevelDataDTO> selectSiteEveryDayData(@Param("siteCode") String siteCode, @Param("startTime") LocalDateTime startTime, @Param("endTime") LocalDateTime endTime);

    /**
     * 说明: 查找水位实时数据
     */
    List<WaterLevelData> selectNewest(@Param("codes") List<String> codes);

    /**
     * The lone unannotated String can be referenced by any name in the statement, a MyBatis rule
     * for a single simple parameter.
     */
    WaterLevelData newest(String code);

    /**
     * 说明:查询priorTime时刻之前的水位数据
     */
    WaterLevelData selectNewestBeforeTime(@Param("code") String code, @Param("time") LocalDateTime priorTime);
}
