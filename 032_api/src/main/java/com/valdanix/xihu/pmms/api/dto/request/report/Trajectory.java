package com.valdanix.xihu.pmms.api.dto.request.report;

import lombok.Data;

/**
 * 巡检轨迹点
 */
@Data
public class Trajectory {
    /**
     * 经度
     */
    private String lng;
    /**
     * 纬度
     */
    private String lat;
    /**
     * 定位时间
     */
    private String time;
}
