/*
 * Names a process node by process id and activity id, with no constraints declared.
 */
package com.valdanix.xihu.ed.api.dto.request;

import lombok.Data;

@Data
public class EvtProTimLimConfNextActRequest {
    /**
     * 流程id
     */
    private Long id;

    /**
     * 流程节点id
     */
    private String processActivityId;
}
