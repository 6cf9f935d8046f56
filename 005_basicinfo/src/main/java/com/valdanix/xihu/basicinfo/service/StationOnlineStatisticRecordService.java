/*
 * Statistics over station online records, with all six queries taking one
 * StationOnlineStatisticRequest: paged summaries and details, reception data paged or listed, data
 * source breakdowns and current device figures.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.StationOnlineStatisticRecord;
import com.valdanix.xihu.basicinfo.dto.request.station.StationOnlineStatisticRequest;
import com.valdanix.xihu.basicinfo.dto.response.station.CurrentDeviceStatisticsDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationDataSourceStatisticDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationOnlineDetailRecordDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationOnlineStatisticRecordDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationReceptionDTO;

import java.util.List;

public interface StationOnlineStatisticRecordService extends IService<StationOnlineStatisticRecord> {

    Page<StationOnlineStatisticRecordDTO> page(StationOnlineStatisticRequest request);

    /**
     * Returns StationOnlineDetailRecordDTO pages, the same type and request as
     * StationOnlineDetailRecordService.page.
     */
    Page<StationOnlineDetailRecordDTO> detailPage(StationOnlineStatisticRequest request);

    Page<StationReceptionDTO> receptionPage(StationOnlineStatisticRequest request);

    /**
     * Unpaged counterpart of receptionPage, with the same request and row type.
     */
    List<StationReceptionDTO> receptionList(StationOnlineStatisticRequest request);

    List<StationDataSourceStatisticDTO> dataSourceStatistic(StationOnlineStatisticRequest request);

    CurrentDeviceStatisticsDTO currentDeviceStatistics(StationOnlineStatisticRequest request);
}
