package com.valdanix.xihu.hms.service;

import com.valdanix.xihu.hms.api.dto.request.SingleStationStatisticRequestDTO;
import com.valdanix.xihu.hms.api.dto.request.StaConstrastStatisticRequest;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationEveryDayDataDTO;
import com.valdanix.xihu.hms.api.dto.response.SingleStationStatisticDTO;
import com.valdanix.xihu.hms.api.dto.response.SingleStationStatisticExportDTO;
import com.valdanix.xihu.hms.api.dto.response.StatisticReportDTO;

import java.util.List;

/**
 * @desc:  对比统计
 */
public interface ConstrastStatisticService {
    /**
     * 多站对比
     * @param staConstrastStatisticRequest
     * @return
     */
    List<StatisticReportDTO> multiStation(StaConstrastStatisticRequest staConstrastStatisticRequest);

    /**
     * 单站统计
     * @param singleStation
     * @return
     */
    List<SingleStationStatisticDTO> singleStation(SingleStationStatisticRequestDTO singleStation);

    /**
     * 单站统计(包含最后一条)
     * @param singleStation
     * @return
     */
    List<SingleStationStatisticExportDTO> singleStation2(SingleStationStatisticRequestDTO singleStation);

    /**
     * 得到一个雨量/水位站点每天的数据展示
     *
     * @param type and siteId 监测站id
     * @return List<HydrologyStationEveryDayDataDTO> 数据展示
     */
    List<HydrologyStationEveryDayDataDTO> findSiteEveryDayData(Long siteId, String type,Integer period);
}
