/*
 * Lombok @Data holder pairing an event id with organization and staff ids, all nullable Longs.
 */
package com.valdanix.xihu.ed.domain.model;

import lombok.Data;

@Data
public class CuringOrgHandleEventInfo {
    private Long eventId;
    private Long orgId;
    private Long staffId;
}
