/*
 * Carries the event, department and staff ids; Lombok @Data generates the accessors.
 */
package com.valdanix.xihu.ed.domain.model;

import lombok.Data;

@Data
public class DepartmentConfirmEventInfo {

    /**
     * 事件id
     */
    private Long eventId;

    private Long depId;

    private Long staffId;
}
