/*
 * Notice record: id, recordTime, creator id, and the entity it concerns given by id, type and type
 * name.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class NoticeDTO {

    private Long id;

    private LocalDateTime recordTime;

    private Long creator;

    private Long entityId;

    private String entityTypeName;

    private Integer entityType;

}
