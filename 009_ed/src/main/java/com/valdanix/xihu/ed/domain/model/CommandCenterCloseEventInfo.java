/*
 * Lombok @Data holder for a single Long event id, with generated accessors, equals and toString.
 */
package com.valdanix.xihu.ed.domain.model;

import lombok.Data;

/**
 * 应急处置中心关闭事件
 **/
@Data
public class CommandCenterCloseEventInfo {
    private Long eventId;
}
