/*
 * Rainfall table query parameters, with optional station name, code and record-time window
 * filters.
 */
package com.valdanix.xihu.hms.api.dto.request;

import com.valdanix.xihu.hms.api.SearchBase;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * <p>
 * 雨量表请求参数
 * </p>
 */
@Data
public class RainFallRequestDTO extends SearchBase {
    private Long id;

    /**
     * 站点名称
     */
    private String siteName;

    /**
     * 站点编码
     */
    private String siteCode;

    /**
     * 记录时间开始
     */
    private LocalDateTime dateTimestampStart;

    /**
     * 记录时间截止
     */
    private LocalDateTime dateTimestampStartEnd;

    /**
     * 当前记录是否统计当天的小时时段
     */
    private Integer isMinute;
}
