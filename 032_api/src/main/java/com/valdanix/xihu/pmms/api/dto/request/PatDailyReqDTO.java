/*
 * Holds one daily report entry for saving or submitting, keyed by id.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import lombok.Data;

/**
 * @Description: 保存|提交
 */
@Data
public class PatDailyReqDTO {

    private Long id;

    private String wSituation;

    private String waterLevelStandard;

    private String editTable;

    private String review;

    private String remark;

    /**
     * An Integer rather than an int, so it stays null when omitted.
     */
    private Integer isSubmit;
}
