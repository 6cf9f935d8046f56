/*
 * Search filters for projects by name, type and progress, on top of the fields inherited from
 * SearchBase.
 */
package com.valdanix.xihu.epms.api.dto.request;

import com.valdanix.xihu.epms.api.SearchBase;

import lombok.Data;

@Data
public class LicProjectManageSearDTO extends SearchBase {
    // 项目名称
    private String projectName;
    // 项目类型
    private Integer projectType;
    // 进度
    private Integer speedOfProcess;
}
