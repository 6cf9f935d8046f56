package com.valdanix.xihu.waterenv.api.dto.request;

import java.time.LocalDate;

import lombok.Data;

/**
 * 关联分析参数
 */
@Data
public class AssociationAnalysisRequestDTO {
    /**
     * 关联配置id
     */
    private Long assoId;

    /**
     * 时间
     */
    private LocalDate optionalTime;


}
