package com.valdanix.xihu.ed.api.dto.response;

import lombok.Data;

/**
 * <p>Description : 事件流程时限配置 DTO</p>
 */
@Data
public class EvtProTimLimConfDTO {

    /**
     * Config record ID, a Long, unlike the String processActivityId.
     */
    private Long id;
    /**
     * 流程环节 ID
     */
    private String processActivityId;
    /**
     * 流程环节名称
     */
    private String processActivityName;
    /**
     * 时限单位
     */
    private Integer timeLimitUnit;
    /**
     * 时限数量
     */
    private Long timeLimitNum;
    /**
     * 排序
     */
    private Integer orderField;
}
