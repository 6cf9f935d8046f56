package com.valdanix.xihu.hms.api.dto.request;

import java.util.List;

import lombok.Data;

/**
 * 水位折线图远程查询条件，时间为 yyyy-MM-dd HH:mm:ss 格式的字符串
 */
@Data
public class WaterLevelLineChart {

    /**
     * 水位站id列表
     */
    private List<Long> waterLevelIds;

    /**
     * 开始时间
     */
    private String startTime;

    /**
     * 结束时间
     */
    private String endTime;

    /**
     * 时间粒度：1-小时 2-天
     */
    private Integer timeType;
}
