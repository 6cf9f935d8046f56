/*
 * Descriptive project fields with no validation constraints, so any of them may arrive null.
 */
package com.valdanix.xihu.epms.api.dto.request;

import lombok.Data;

@Data
public class LicProjectManageReqDTO {

    private Long id;
    // 项目名称
    private String projectName;
    // 项目类型
    private Integer projectType;
    // 地址
    private String projectAddr;
    // 建设单位
    private String constOrg;
    //负责人
    private String constStaffName;
    // 联系方式
    private String contact;
    // 进度
    private Integer speedOfProcess;
}
