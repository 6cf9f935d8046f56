/*
 * Carries the event, department and staff ids; Lombok @Data adds getters, setters, equals and
 * hashCode.
 */
package com.valdanix.xihu.ed.domain.model;

import lombok.Data;

@Data
public class DepartmentReturnEventInfo {

    /**
     * 事件id
     */
    private Long eventId;

    private Long depId;

    private Long staffId;
}
