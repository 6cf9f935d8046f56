/*
 * Lombok @Data holder pairing an event id with organization and staff ids; equality compares all
 * three.
 */
package com.valdanix.xihu.ed.domain.model;

import lombok.Data;

/**
 * 巡查整改机构回复事件
 **/
@Data
public class CuringOrgReplyEventInfo {
    private Long eventId;
    private Long orgId;
    private Long staffId;
}
