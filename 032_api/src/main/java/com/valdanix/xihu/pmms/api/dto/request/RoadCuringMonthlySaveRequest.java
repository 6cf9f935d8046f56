/*
 * Holds a monthly road-curing report for saving; Lombok @Data generates its accessors, and the
 * @NotNull rules reject nulls only when Bean Validation runs on it.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class RoadCuringMonthlySaveRequest {
    private Long id;

    @NotNull(message = "道路id不能为空～")
    private Long roadId;

    @NotNull(message = "养护单位id不能为空～")
    private Long orgId;

    private String startEndPoint;

    private String others;

    @NotNull(message = "是否提交不能为空～")
    private Integer isSubmit;

    private LocalDateTime submitTime;

    @NotNull(message = "月报时间不能为空～")
    private LocalDateTime mDate;

    private Integer isKeyarea;

    /**
     * Quantities are Double and manhole or outfall counts are Long; none has a constraint, so any
     * may be null.
     */
    private Double clearSludge;
    private Double closedDitch;
    private Double openDitch;
    private Double rainMainPipe;
    private Double rainBranchPipe;
    private Long rainManhole;
    private Long rainOutfall;
    private Double sewagePipe;
    private Long sewageManhole;
}
