/*
 * Lombok-generated accessors carry one time-limit template: its process, category, name and
 * per-activity limit entries.
 */
package com.valdanix.xihu.ed.api.dto.response;

import java.util.List;

import lombok.Data;

/**
 * <p>Description : 事件流程时限模板 DTO</p>
 */
@Data
public class EvtProTimeLimitTmpDTO {

    private Long id;
    /**
     * 流程 ID
     */
    private Long processId;
    /**
     * 流程名称
     */
    private String processName;

    private Integer processCategory;

    private String processCategoryName;
    /**
     * 时限模板名称
     */
    private String name;

    /**
     * Each entry holds an activity's limit unit, amount and sort order.
     */
    private List<EvtProTimLimConfDTO> confs;
}
