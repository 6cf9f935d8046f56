/*
 * Carries the filters for a query of curing daily reports: maintenance unit, river, a report time
 * window and submission state, along with the shared search fields from SearchBase.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import com.valdanix.xihu.pmms.api.SearchBase;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString for these filters.
 */
@Data
public class PatCuringDailyPageRequest extends SearchBase {

    /**
     * 所属营养单位
     */
    private Long orgId;

    /**
     * 河道id
     */
    private Long riverId;

    /**
     * 日报开始时间
     */
    private LocalDateTime startDate;

    /**
     * 日报结束时间
     */
    private LocalDateTime endDate;

    /**
     * 是否提交｜默认为0:{0:未提交，1已提交}
     */
    private Integer isSubmit;

}
