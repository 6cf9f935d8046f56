/*
 * Message payload for an uploaded water-quality report; Lombok adds accessors plus empty and
 * all-argument constructors.
 */
package com.valdanix.xihu.waterenv.api.message.dto;

import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 水质报告上传消息：所上传报告的月份
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class WaterQualityReportUploadDTO {
    private LocalDateTime reportTime;
}
