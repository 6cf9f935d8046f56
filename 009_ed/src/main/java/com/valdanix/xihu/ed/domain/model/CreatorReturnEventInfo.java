/*
 * Lombok @Data holder for one Long event id, with generated getters and setters.
 */
package com.valdanix.xihu.ed.domain.model;

import lombok.Data;

/**
 * 创建人退回事件
 **/
@Data
public class CreatorReturnEventInfo {
    private Long eventId;
}
