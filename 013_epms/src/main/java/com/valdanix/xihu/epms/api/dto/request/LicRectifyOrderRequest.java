/*
 * Holds the filters for a rectification-list query as a Lombok @Data bean whose accessors are
 * generated, with any shared search fields inherited from SearchBase.
 */
package com.valdanix.xihu.epms.api.dto.request;

import com.valdanix.xihu.epms.api.SearchBase;

import java.time.LocalDate;

import lombok.Data;

/**
 * 检查底账--整改列表查询参数
 *
 */
@Data
public class LicRectifyOrderRequest extends SearchBase {

    /**
     * 整改书回执时间
     */
    private LocalDate copyReportDate;

    /**
     * 检查人名
     */
    private String inspectorName;

    /**
     * 整改结果
     */
    private Integer state;

    private Long projectId;

    private String projectName;

    /**
     * 检查人1
     */
    private Long inspectorFirst;

    /**
     * 检查人2
     */
    private Long inspectorSecond;

    /**
     * Range bounds are plain strings, so binding performs no date parsing or format check.
     */
    private String begin;

    private String end;
}
