/*
 * Carries a reference work period, a copy period and a creator id; Bean Validation rejects a null
 * workStartTime or copyStartTime.
 */
package com.valdanix.xihu.basicinfo.dto.request.workArrange;

import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * @className: WorkArrangementCopyNewRequest
 *
 */
@Data
public class WorkArrangementCopyNewRequest {


    /**
     * 工作开始时间
     */
    @NotNull(message = "参考开始时间不能为空！")
    private LocalDateTime workStartTime;

    /**
     * 工作结束时间
     */
    private LocalDateTime workEndTime;

    @NotNull(message = "沿用开始时间！")
    private LocalDateTime copyStartTime;

    private LocalDateTime copyEndTime;

    private Long createId;

}
