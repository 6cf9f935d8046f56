/*
 * Carries event, department, organisation, staff and situation ids and a task time limit, plus a
 * second set of four ids for the distributing staff member.
 */
package com.valdanix.xihu.ed.domain.model;

import lombok.Data;

@Data
public class DepartmentDisEventInfo {

    /**
     * 事件id
     */
    private Long eventId;

    private Long depId;

    private Long orgId;

    private Long staffId;

    private Long situationId;

    //任务处理时限
    private Long during;

    //分拨人信息
    private Long actionStaffId;
    private Long actionStaffDepId;
    private Long actionStaffOrgId;
    private Long actionStaffSituationId;
}
