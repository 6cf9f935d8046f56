package com.valdanix.xihu.ed.api.dto.request;

import com.valdanix.xihu.ed.api.SearchBase;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * @Description 分页查询条件
 */
@Data
public class NewEventPageRequest extends SearchBase {
    /**
     * 流程id
     */
    private Long processId;
    /**
     * 来源
     */
    private Integer source;

    /**
     * 分类id
     */
    private Integer category;
    /**
     * 细分类id
     */
    private Long smallCategory;
    /**
     * 事件等级
     */
    private Integer levelSize;
    /**
     * 上报起始时间
     */
    private LocalDateTime startTime;
    /**
     * 上报结束时间
     */
    private LocalDateTime endTime;
    /**
     * 发现起始时间
     */
    private LocalDateTime happenStartTime;
    /**
     * 发现结束时间
     */
    private LocalDateTime happenEndTime;
    /**
     * 关键词
     */
    private String keyword;
    /**
     * 事件状态
     */
    private Integer state;
    /**
     * 时间状态
     */
    private Integer timeState;
    /**
     * 是否推送区县
     */
    private Integer isPushDistrict;
    /**
     * 对象类型id
     */
    private Long entityTypeId;
    /**
     * 对象id
     */
    private Long entityId;
    /**
     * 机构id
     */
    private Long orgId;
}
