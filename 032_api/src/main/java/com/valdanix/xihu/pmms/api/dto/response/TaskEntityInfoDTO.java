/*
 * Links a task to one related entity, such as a sluice gate or pump station, with Lombok @Data
 * generating the accessors.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import lombok.Data;

/**
 * 任务详情关联实体数据(水闸、区段和泵站等)
 * @ClassName TaskEntityInfoDTO.java
 */
@Data
public class TaskEntityInfoDTO {
    private Long entityid;
    private String entityName;
    private Long entityTypeId;
    private Long relationId;
}
