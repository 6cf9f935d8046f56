/*
 * Service contract for water-level monitoring data that adds query methods on top of the generic
 * MyBatis-Plus CRUD it inherits through IService<WaterLevelData>. Real-time and history listings
 * each come in two forms that take the same WaterLevelRequestDTO: a display page of
 * WaterLevelDataDTO and an export page of WaterLevelDataExportDTO. Station methods cover a site
 * dropdown, stations filtered by type and a CommonIdsRequest, and real-time data for the stations
 * in a request. A warning-info page and two latest-reading lookups keyed by a station code string
 * complete the contract.
 */
package com.valdanix.xihu.hms.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.hms.api.dto.request.CommonIdsRequest;
import com.valdanix.xihu.hms.api.dto.request.HydrologyStationRealDataRequest;
import com.valdanix.xihu.hms.api.dto.request.WarnInfoPageRequestDTO;
import com.valdanix.xihu.hms.api.dto.request.WaterLevelRequestDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationRealDataDTO;
import com.valdanix.xihu.hms.api.dto.response.SiteInfoDTO;
import com.valdanix.xihu.hms.api.dto.response.WarnInfoPageResponseDTO;
import com.valdanix.xihu.hms.api.dto.response.WaterLevelDataDTO;
import com.valdanix.xihu.hms.api.dto.response.WaterLevelDataExportDTO;
import com.valdanix.xihu.hms.dao.entity.HydrologyStation;
import com.valdanix.xihu.hms.dao.entity.WaterLevelData;

import java.time.LocalDateTime;
import java.util.List;

/**
 * @desc:  水位计监测数据
 */
public interface WaterLevelDataService extends IService<WaterLevelData> {
    /**
     * 实时数据列表
     * @param waterLevelRequestDTO
     * @return
     */
    Page<WaterLevelDataDTO> realTimePage(WaterLevelRequestDTO waterLevelRequestDTO);
    /**
     * 历史数据列表
     * @param waterLevelRequestDTO
     * @return
     */
    Page<WaterLevelDataDTO> historyPage(WaterLevelRequestDTO waterLevelRequestDTO);
    /**
     * 下拉列表查询
     * @return
     */
    List<SiteInfoDTO> findList();

    /*
     * 描述: 获取指定类型厂站
     * 参数: 厂站类型
     * 返回值: List<HydrologyStation>
     */
    List<HydrologyStation> stationList(Integer type, CommonIdsRequest commonIdsRequest);

    /**
     * 根据id列表返回首页场站实时数据信息
     *
     * @param HydrologyStationRealDataRequest 请求参数
     * @return List<HydrologyStationRealDataDTO> 场站信息
     */
    List<HydrologyStationRealDataDTO> stationListRealData(HydrologyStationRealDataRequest HydrologyStationRealDataRequest);

    /**
     * 实时数据列表 专导出
     * @param waterLevelRequestDTO
     * @return
     */
    Page<WaterLevelDataExportDTO> realTimeExport(WaterLevelRequestDTO waterLevelRequestDTO);

    /**
     * 历史数据列表专用导出
     * @param waterLevelRequestDTO
     * @return
     */
    Page<WaterLevelDataExportDTO> historyExport(WaterLevelRequestDTO waterLevelRequestDTO);

    /**
     * 预警表信息分页
     * @param dto
     * @return
     */
    Page<WarnInfoPageResponseDTO> warnInfoPage(WarnInfoPageRequestDTO dto);

    /**
     * Looks a station up by its code string, not by the Long ids used by the station methods, and
     * returns a single WaterLevelDataDTO rather than a page.
     */
    WaterLevelDataDTO newest(String code);

    /**
     * Same code-keyed lookup as newest, narrowed by a LocalDateTime cutoff, so a caller can fetch
     * the reading that applies at a past moment.
     */
    WaterLevelDataDTO newestBeforeTime(String code, LocalDateTime individualEventTimeString);
}
