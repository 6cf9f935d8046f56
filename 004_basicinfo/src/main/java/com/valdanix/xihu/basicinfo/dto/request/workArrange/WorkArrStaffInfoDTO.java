/*
 * Carries one staff member's id, name and duty for a work arrangement, with Lombok-generated
 * accessors.
 */
package com.valdanix.xihu.basicinfo.dto.request.workArrange;

import lombok.Data;

/**
 * 工作安排人员信息 DTO
 *
 */
@Data
public class WorkArrStaffInfoDTO {
    /**
     * 员工id
     */
    private Long workStaffId;
    /**
     * 员工姓名
     */
    private String workStaffName;

    private String duty;
}
