package com.valdanix.xihu.epms.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 整改通知单回复信息DTO
 *
 * @className: LicRectifyOrderReplyDTO
 **/
@Data
public class LicRectifyOrderReplyDTO {
    /**
     * 复查信息ID
     */
    private Long id;

    /**
     * 项目ID
     */
    private Long projectId;

    /**
     * 复查日期
     */
    private LocalDateTime reviewDate;

    /**
     * 复查地点
     */
    private String reviewLocation;

    /**
     * 复查人
     */
    private Long reviewer;

    /**
     * 复查签章文件ID
     */
    private String reviewSealDocuId;

    /**
     * 复查人姓名
     */
    private String reviewerName;

    /**
     * 复查结果文件明细
     */
    private LicRectifyFileDetail reviewLicRectifyFileDetail;
}
