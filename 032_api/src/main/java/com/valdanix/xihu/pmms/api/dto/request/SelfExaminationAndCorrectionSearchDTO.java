/*
 * Query parameters for self-inspection and correction records, adding filters to the inherited
 * SearchBase fields; Lombok @Data generates their accessors.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import com.valdanix.xihu.pmms.api.SearchBase;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 自查自纠查询参数
 */
@Data
public class SelfExaminationAndCorrectionSearchDTO extends SearchBase {
    private Long taskId;
    // 查询字段：河道id
    private String riverId;
    // 查询字段：养护单位id
    private Long curingOrgId;
    private LocalDateTime defaultStartTime;
    private LocalDateTime defaultEndTime;
    // 查询字段：开始时间
    private LocalDateTime startTime;
    // 查询字段：结束时间
    private LocalDateTime endTime;
    // 查询字段：问题类型
    private String questionType;
    // 查询字段：表单id
    private Long formId;
    /**
     * Unlike the LocalDateTime filters, the discovery time bounds below are Strings, so nothing
     * here checks their format.
     */
    private Integer disposal;
    // 查询字段：发现问题开始时间
    private String discoverStartTime;
    // 查询字段：发现问题结束时间
    private String discoverEndTime;
    private Integer state;
}
