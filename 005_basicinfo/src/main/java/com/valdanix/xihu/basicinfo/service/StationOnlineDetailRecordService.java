/*
 * Station online detail records, queried by the StationOnlineStatisticRequest the statistic record
 * service also uses, either paged or as a full list.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.StationOnlineDetailRecord;
import com.valdanix.xihu.basicinfo.dto.request.station.StationOnlineStatisticRequest;
import com.valdanix.xihu.basicinfo.dto.response.station.StationOnlineDetailRecordDTO;

import java.util.List;

public interface StationOnlineDetailRecordService extends IService<StationOnlineDetailRecord> {


    /**
     * Returns the same DTO type as detailPage in the statistic record service.
     */
    Page<StationOnlineDetailRecordDTO> page(StationOnlineStatisticRequest request);

    List<StationOnlineDetailRecordDTO> list(StationOnlineStatisticRequest request);
}
