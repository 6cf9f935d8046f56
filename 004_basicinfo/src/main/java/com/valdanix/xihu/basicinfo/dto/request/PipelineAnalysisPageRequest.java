/*
 * Paged pipeline-analysis query that adds start and end manhole codes and a time window to
 * SearchBase, each marked required through Bean Validation; equality ignores inherited fields.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.SearchBase;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 管线分析分页请求
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PipelineAnalysisPageRequest extends SearchBase {

    @NotEmpty(message = "起点窨井编码不能为空！")
    private String startMapNo;//起点窨井编码

    @NotEmpty(message = "终点窨井编码不能为空！")
    private String endMapNo;//终点窨井编码

    /**
     * Both times are only checked for presence; no rule here requires startTime to come before
     * endTime.
     */
    @NotNull(message = "开始时间不能为空！")
    private LocalDateTime startTime;//开始时间

    @NotNull(message = "结束时间不能为空！")
    private LocalDateTime endTime;//结束时间
}
