/*
 * Groups one station's time-value series under the period it was selected for.
 */
package com.valdanix.xihu.hms.api.dto.response;

import java.util.List;

import lombok.Data;

/**
 * 单站统计：一个可选时间段的数据序列
 */
@Data
public class SingleStationStatisticDTO {

    /**
     * 站点id
     */
    private Long id;

    /**
     * 站点名称
     */
    private String name;

    /**
     * 可选时间（年、月或日）
     */
    private String optionalTime;

    /**
     * Points keep a LocalDateTime time, and a point's value may be null.
     */
    private List<TimeValueDTO> dataList;
}
