/*
 * Holds one station's id, name and code together with its time-value series.
 */
package com.valdanix.xihu.hms.api.dto.response;

import java.util.List;

import lombok.Data;

/**
 * 一个站点的统计数据序列
 */
@Data
public class StatisticDataDTO {

    private Long id;

    private String name;

    private String code;

    private List<TimeValueDTO> dataList;
}
