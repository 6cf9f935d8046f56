package com.valdanix.xihu.pmms.api.dto.response;

import java.util.List;

import lombok.Data;

/**
 * 巡查轨迹统计
 *
 */
@Data
public class PatRouteStatisticDTO {

    /**
     * 还未巡查的河道id数组
     */
    private List<Long> waitPatRiverIds;

    /**
     * 巡查过的河道id数组
     */
    private List<Long> completePatRiverIds;

    /**
     * 巡查河道id数组
     */
    private List<Long> patRiverIds;

    /**
     * 巡查记录
     */
    private List<PatRecordRiverDTO> patRecords;


}
