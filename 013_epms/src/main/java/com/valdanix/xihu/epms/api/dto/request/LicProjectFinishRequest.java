/*
 * Names the project to close and its final report id, and both must be non-null when validated.
 */
package com.valdanix.xihu.epms.api.dto.request;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class LicProjectFinishRequest {
    @NotNull(message = "项目id不能为空！")
    private Long projectId;
    @NotNull(message = "结案报告id不能为空！")
    private Long finalReportId;
}
