/*
 * Lombok @Data holder with one Long event id field, which stays null until set.
 */
package com.valdanix.xihu.ed.domain.model;

import lombok.Data;

/**
 * 创建人确认完成事件
 **/
@Data
public class CreatorConfirmEventInfo {
    private Long eventId;
}
