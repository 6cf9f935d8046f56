/*
 * Page query filters for inspection records, adding project, inspector, date, a current-month flag
 * and an Integer problem flag to the SearchBase paging and sort fields.
 */
package com.valdanix.xihu.epms.api.dto.request;

import com.valdanix.xihu.epms.api.SearchBase;

import java.time.LocalDate;

import lombok.Data;

@Data
public class LicInspectionPageRequest extends SearchBase {

    /**
     * 项目id
     */
    private Long projectId;

    /**
     * 审查时间
     */
    private LocalDate inspectTime;

    /**
     * 是否为当月
     */
    private Boolean curMonth;

    /**
     * 检查人id
     */
    private Long inspectorId;

    /**
     * 是否有问题
     */
    private Integer problem;


}
