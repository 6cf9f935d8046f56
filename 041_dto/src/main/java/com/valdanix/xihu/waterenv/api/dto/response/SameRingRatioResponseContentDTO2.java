/*
 * The same point with its time given as a text label.
 */
package com.valdanix.xihu.waterenv.api.dto.response;

import lombok.Data;

/**
 * 同比环比 导出用数据，时间为日或月序号
 */
@Data
public class SameRingRatioResponseContentDTO2 {
    private String time;
    private Double value;
}
