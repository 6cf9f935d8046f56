/*
 * Lombok @Data holder with one Long event id; equality compares that id.
 */
package com.valdanix.xihu.ed.domain.model;

import lombok.Data;

/**
 * 应急处置中心完成事件
 **/
@Data
public class CommandCenterFinishEventInfo {
    private Long eventId;
}
