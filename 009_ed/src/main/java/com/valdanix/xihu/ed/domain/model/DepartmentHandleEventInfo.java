/*
 * Carries the event, department and staff ids as nullable Long wrappers.
 */
package com.valdanix.xihu.ed.domain.model;

import lombok.Data;

@Data
public class DepartmentHandleEventInfo {

    /**
     * 事件id
     */
    private Long eventId;

    private Long depId;

    private Long staffId;
}
