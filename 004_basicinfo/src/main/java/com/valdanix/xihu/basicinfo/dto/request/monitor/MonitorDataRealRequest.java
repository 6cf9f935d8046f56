/*
 * Request for real-time monitor data: a non-empty list of item ids plus entity type and entity id,
 * enforced by bean validation.
 */
package com.valdanix.xihu.basicinfo.dto.request.monitor;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

@Data
public class MonitorDataRealRequest {

    /** 传入监测项id集合 */
    @NotEmpty(message = "监测项不能为空！")
    private List<Long> itemIds;

    /** 实体代码 */
    @NotNull(message = "实体类型不能为空！")
    private Integer entityType;

    /** 实体id */
    @NotNull(message = "实体id不能为空！")
    private Long entityId;
}
