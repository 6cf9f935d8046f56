/*
 * Unpaged counterpart of PipelineAnalysisPageRequest with the same four required fields and
 * messages.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 管线分析请求
 */
@Data
public class PipelineAnalysisRequest {

    @NotEmpty(message = "起点窨井编码不能为空！")
    private String startMapNo;//起点窨井编码

    @NotEmpty(message = "终点窨井编码不能为空！")
    private String endMapNo;//终点窨井编码

    /**
     * LocalDateTime holds no time zone.
     */
    @NotNull(message = "开始时间不能为空！")
    private LocalDateTime startTime;//开始时间

    @NotNull(message = "结束时间不能为空！")
    private LocalDateTime endTime;//结束时间
}
