/*
 * Carries a supervision record to save, with ids, a site description and before and after picture
 * sets; a Set keeps each picture string once.
 */
package com.valdanix.xihu.epms.api.dto.request;

import javax.validation.constraints.NotNull;

import java.util.Set;

import lombok.Data;

@Data
public class LicProSupComDocSaveRequest {
    @NotNull(message = "监管单id！")
    private Long id;
    @NotNull(message = "项目id不能为空！")
    private Long projectId;
    // 日常监管人员id
    private Long dailySupervisorId;
    // 现场情况说明
    private String siteSituation;
    // 整改前
    private Set<String> beforePics;
    // 整改后
    private Set<String> afterPics;
}
