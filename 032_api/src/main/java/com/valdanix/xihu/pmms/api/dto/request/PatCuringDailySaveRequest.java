/*
 * Holds one curing daily report to save. Bean Validation checks the NotNull rules on river, unit,
 * report time and submit flag when the request is validated.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class PatCuringDailySaveRequest {

    /**
     * Has no NotNull rule, so it may be left empty.
     */
    private Long id;

    @NotNull(message = "河道不能为空～")
    private Long riverId;

    @NotNull(message = "养护单位不能为空～")
    private Long orgId;

    private Long cleaningWorkload;

    private Long boat;

    private Double floating;

    private Double garbage;

    private Double repair;

    private String tabulator;

    private String auditor;

    private String remark;

    @NotNull(message = "日报时间不能为空～")
    private LocalDateTime dDate;

    /**
     * Is required even though the page filter treats 0 as its default.
     */
    @NotNull(message = "是否提交不能为空～")
    private Integer isSubmit;

}
