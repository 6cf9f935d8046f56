/*
 * Carries a water assay record to save or edit. Validation rejects null user ids, a null sample
 * point id or null timestamps, while remark, files and pics are optional strings.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * @description 水化验历史记录编辑/保存
 */
@Data
public class AssayResultSaveReq {
    /**
     * No constraint, so it may be null.
     */
    private Long id;
    // 采样人员id
    @NotNull(message = "采样人员id不可为空")
    private Long sampleUserId;
    // 化验人员id
    @NotNull(message = "化验人员id不可为空")
    private Long assayUserId;
    // 取样点id
    @NotNull(message = "取样点id不可为空")
    private Long samplePointId;
    // 取样日期
    @NotNull(message = "取样日期不可为空")
    private LocalDateTime sampleTime;
    // 化验日期
    @NotNull(message = "化验日期不可为空")
    private LocalDateTime assayTime;
    // 备注
    private String remark;
    // 附件
    private String files;
    // 图片
    private String pics;
}
