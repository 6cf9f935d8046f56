/*
 * Holds a review to save for a project. id may be null, while projectId, the curing organisation
 * id and a non-empty review text are checked on validation.
 */
package com.valdanix.xihu.epms.api.dto.request;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class LicProSupDocSaveRequest {
    private Long id;
    @NotNull(message = "项目id不能为空！")
    private Long projectId;
    @NotEmpty(message = "审查意见不能为空！")
    private String reviewOptions;
    @NotNull(message = "养护单位id不能为空！")
    private Long curingOrgId;
}
