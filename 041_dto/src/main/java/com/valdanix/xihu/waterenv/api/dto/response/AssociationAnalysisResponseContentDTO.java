/*
 * One timestamped point of an association-analysis series, with its value kept as text.
 */
package com.valdanix.xihu.waterenv.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 关联分析 时间点数据
 */
@Data
public class AssociationAnalysisResponseContentDTO {
    private LocalDateTime time;
    private String value;
}
