/*
 * Lombok @Data holder with one Long event id, with generated accessors, equals and toString.
 */
package com.valdanix.xihu.ed.domain.model;

import lombok.Data;

/**
 * 职能部门确认完成案事件信息
 **/
@Data
public class DepartmentFinishEventInfo {
    private Long eventId;
}
