/*
 * History query for one entity, given by type and id, limited to the listed item ids and a
 * LocalDateTime range.
 */
package com.valdanix.xihu.basicinfo.dto.request.monitor;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

@Data
public class MonitorDataHisRequest {

    private Integer entityType;

    private Long entityId;

    private LocalDateTime startTime;

    private LocalDateTime endTime;

    private List<Long> itemIds;

}
