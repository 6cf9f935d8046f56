/*
 * One point of a station's multi-factor trend, naming its factor by text.
 */
package com.valdanix.xihu.waterenv.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 单站点多因子趋势 时间点数据
 */
@Data
public class SingleStationFactorContetnDTO {
    private LocalDateTime time;
    private String factorName;
    private Double value;
}
