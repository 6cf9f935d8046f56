package com.valdanix.xihu.hms.api.dto.request;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 雨量站信息查询条件
 */
@Data
public class RainFallStationInfoReqDTO {

    /**
     * 开始时间
     */
    private LocalDateTime startTime;

    /**
     * 结束时间
     */
    private LocalDateTime endTime;

    /**
     * 雨量等级表：1-一小时内 2-十二小时内 3-十二小时以上
     */
    private Integer type;

    /**
     * 为1时按预警状态排序
     */
    private Integer orderByWarnState;
}
