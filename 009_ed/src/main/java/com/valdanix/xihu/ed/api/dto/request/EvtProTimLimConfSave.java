/*
 * Time-limit setting for one process node: unit, amount and order. Only the node id is
 * constrained, so the other fields may be null.
 */
package com.valdanix.xihu.ed.api.dto.request;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

@Data
public class EvtProTimLimConfSave {
    @NotEmpty(message = "流程节点id不能为空！")
    private String processActivityId;

    /**
     * 时限单位
     */
    private Integer timeLimitUnit;

    /**
     * 时限数量
     */
    private Long timeLimitNum;

    /**
     * 节点顺序
     */
    private Integer orderField;
}
