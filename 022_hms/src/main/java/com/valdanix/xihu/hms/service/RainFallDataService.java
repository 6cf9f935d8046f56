package com.valdanix.xihu.hms.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.hms.api.dto.request.CommonIdsRequest;
import com.valdanix.xihu.hms.api.dto.request.RainFallRequestDTO;
import com.valdanix.xihu.hms.api.dto.response.RainFallDataDTO;
import com.valdanix.xihu.hms.api.dto.response.RainFallDataExportDTO;
import com.valdanix.xihu.hms.api.dto.response.RainFallStationDayStatisticDTO;
import com.valdanix.xihu.hms.api.dto.response.RainFallStationRealDataDTO;
import com.valdanix.xihu.hms.api.dto.response.RainFallStationStrengthStatisticDTO;
import com.valdanix.xihu.hms.dao.entity.RainFallData;

import java.time.LocalDateTime;
import java.util.List;

/**
 * @desc:  雨量计监测数据
 */
public interface RainFallDataService extends IService<RainFallData> {
    /**
     * 实时数据列表
     * @param dto
     * @return
     */
    Page<RainFallDataDTO> realTimePage(RainFallRequestDTO dto);
    /**
     * 历史数据列表
     * @param dto
     * @return
     */
    Page<RainFallDataDTO> historyPage(RainFallRequestDTO dto);

    /**
     * 实时数据导出
     * @param dto
     * @return
     */
    Page<RainFallDataExportDTO> realTimeExport(RainFallRequestDTO dto);
    /**
     * 历史数据导出
     * @param dto
     * @return
     */
    Page<RainFallDataExportDTO> historyExport(RainFallRequestDTO dto);

    /**
     * 站点列表最新数据
     * @return
     */
    List<RainFallStationRealDataDTO> stationListRealData(CommonIdsRequest commonIdsRequest);

    /**
     * 雨量计统计年月日降雨量
     * @param stationId  雨量计id
     * @param date 具体日期
     * @return
     */
    RainFallStationDayStatisticDTO rainStationDayStatistic(Long stationId,LocalDateTime date);

    /**
     * 每个雨量计降雨量强度等级查询
     * @return
     */
    RainFallStationStrengthStatisticDTO rainStationStrengthStatistic();
}
