/*
 * Identifies one entity by entityType and entityId, with recordTime and creator alongside.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class NoticeReqDTO {

    private LocalDateTime recordTime;

    private Long id;

    private Long creator;

    private Integer entityType;

    private Long entityId;

}
