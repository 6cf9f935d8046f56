/*
 * Holds the same header fields as StaWatDisMonthlyDTO but leaves out its dataList, so each page
 * row carries no child records; Lombok @Data generates accessors, equals and toString.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 分页查询响应 DTO（不含 dataList）。
 */
@Data
public class StaWatDisMonthlyPageDTO {

    private Long id;

    private Long curingOrgId;

    private String curingOrgName;

    private String curingOrgDutyName;

    private Long fillInStaffId;

    private String fillInStaffName;

    private LocalDateTime fillInDate;

    private Integer isSubmit;

    private LocalDateTime createTime;

    private LocalDateTime updateTime;
}
