/*
 * Lombok @Data holder with one Long event id field, mutable through generated setters.
 */
package com.valdanix.xihu.ed.domain.model;

import lombok.Data;

/**
 * 应急处置中心确认事件
 **/
@Data
public class CommandCenterConfirmEventInfo {
    private Long eventId;
}
