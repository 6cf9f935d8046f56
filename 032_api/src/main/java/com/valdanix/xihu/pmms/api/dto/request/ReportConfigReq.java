package com.valdanix.xihu.pmms.api.dto.request;

import lombok.Data;

/**
 * 上报配置项
 */
@Data
public class ReportConfigReq {
    private Long id;
    /**
     * 业务类型
     */
    private Integer businessType;
    /**
     * 是否上报 0.否 1.是
     */
    private Integer isReport;
}
