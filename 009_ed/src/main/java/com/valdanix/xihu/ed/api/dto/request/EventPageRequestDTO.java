/*
 * Holds the filters for a paged event query and inherits its shared search fields from SearchBase.
 * Lombok's @Data generates the accessors, equals, hashCode and toString. Each time filter is a
 * Start/End pair. Every field is a wrapper type, so a filter the caller leaves out is null rather
 * than zero.
 */
package com.valdanix.xihu.ed.api.dto.request;

import com.valdanix.xihu.ed.api.SearchBase;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 事件分页请求DTO
 */
@Data
public class EventPageRequestDTO extends SearchBase {

    /**
     * 对象ID
     */
    private Long objectId;

    /**
     * 事件主类型
     */
    private Integer mainType;

    /**
     * 事件分类ID
     */
    private Long categoryId;

    /**
     * 位置信息
     */
    private String position;

    /**
     * 事发时间（开始）
     */
    private LocalDateTime eventTimeStart;

    /**
     * 事发时间（结束）
     */
    private LocalDateTime eventTimeEnd;

    /**
     * 事件来源
     */
    private Integer source;

    /**
     * 事件状态
     */
    private Integer status;

    /**
     * 是否紧急事件
     */
    private Integer isUrgent;

    /**
     * 及时状态
     */
    private Integer timeStatus;

    /**
     * 处置部门ID
     */
    private Long disposalDepartmentId;

    /**
     * 处置单位ID
     */
    private Long disposalOrgId;

    /**
     * 处置人员ID
     */
    private Long disposalPersonId;

    /**
     * 办结时间（开始）
     */
    private LocalDateTime completedTimeStart;

    /**
     * 办结时间（结束）
     */
    private LocalDateTime completedTimeEnd;

    /**
     * 处置时间（开始）
     */
    private LocalDateTime disposalTimeStart;

    /**
     * 处置时间（结束）
     */
    private LocalDateTime disposalTimeEnd;

    /**
     * 上报时间（开始）
     */
    private LocalDateTime reportedTimeStart;

    /**
     * 上报时间（结束）
     */
    private LocalDateTime reportedTimeEnd;

    /**
     * 设施类型
     */
    private Integer facilityType;

    /**
     * 归属对象类型
     */
    private String belongObjType;

    /**
     * 水系归属对象类型
     */
    private Long waterBelongObjType;

    /**
     * 相关对象类型
     */
    private Long relateObjType;

    private Integer type;

    /**
     * depId and orgId are separate from disposalDepartmentId and disposalOrgId, and nothing in
     * this class ties the two pairs together.
     */
    private Long depId;

    private Long orgId;


    private Integer pageType;

    /**
     * 当前用户ID
     */
    private Long currentUserId;

    /**
     * type1 through type4 are four independent fields with no defaults.
     */
    private Integer type1;

    private Integer type2;

    private Integer type3;

    private Integer type4;

    private Integer searchType;

    private Integer scType;

    /**
     * Lombok names this field's accessors getTType and setTType.
     */
    private Integer tType;
}
