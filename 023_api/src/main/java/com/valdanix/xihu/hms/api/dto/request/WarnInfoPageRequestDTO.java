/*
 * Paging filter for warning records that extends SearchBase and adds an optional id, warning
 * level, time range and type list, none of them validated here.
 */
package com.valdanix.xihu.hms.api.dto.request;

import com.valdanix.xihu.hms.api.SearchBase;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper = false, equals and hashCode ignore the inherited SearchBase fields.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class WarnInfoPageRequestDTO  extends SearchBase {

    private Long id;

    private Integer warnLevel;

    /**
     * 时间开始
     */
    private LocalDateTime dateTimestampStart;

    /**
     * 时间结束
     */
    private LocalDateTime dateTimestampStartEnd;
    /**
     * 类型: 1水库预警 2水文站预警 3水厂预警
     */
    private List<Integer> type;
}
