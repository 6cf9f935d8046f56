/*
 * Holds one event's data for a response, with no behaviour of its own: Lombok's @Data generates
 * getters, setters, equals, hashCode and toString from the fields. Every field is a boxed type or
 * a reference, so each one starts as null until it is set.
 */
package com.valdanix.xihu.ed.api.dto.response;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * 事件查询DTO
 */
@Data
public class EventPageResponseDTO {

    /**
     * Numeric identifier, separate from the readable event number in code.
     */
    private Long objectid;

    private String name;

    /**
     * 事件来源
     */
    private Integer source;

    /**
     * Display text paired with source; nothing here keeps the two in step when either one is set.
     */
    private String sourceName;

    private Integer mainType;

    /**
     * Display text paired with mainType, set independently of it.
     */
    private String mainTypeName;

    private Long categoryId;

    private String categoryName;

    /**
     * 事发位置
     */
    private String position;

    /**
     * 事发时间
     */
    private LocalDateTime eventTime;

    /**
     * 处置时限
     */
    private Long disposalPeriod;

    private Integer status;

    /**
     * Display text paired with status, set independently of it.
     */
    private String statusName;

    /**
     * 处置超时时间
     */
    private LocalDateTime overdueTime;

    /**
     * 办结超时时间
     */
    private LocalDateTime finishOverdueTime;

    /**
     * 历史事件字段，是否是延期事件，0-正常上报，其他-延期
     */
    private Integer type;

    /**
     * 超时状态 1-超时 0-正常
     */
    private Integer timeStatus;

    /**
     * 上报的图片
     */
    private List<FileDTO> pics;

    private Double latitude;

    /**
     * Read together with latitude; either one may be null when no location is set.
     */
    private Double longtitude;

    /**
     * 是否紧急：0否，1是
     */
    private Integer isUrgent;

    private LocalDateTime createTime;

    /**
     * 查看方案，预警信息
     */
    private String warningContent;

    /**
     * 派遣时长，发现到派人时间
     */
    private Integer distributeDuring;

    /**
     * 送达时长，派人到送达时间
     */
    private Integer confirmDuring;

    /**
     * 办结时长
     */
    private Integer finishDuring;

    /**
     * 描述
     */
    private String discription;

    /**
     * 设施相关事件的设施id
     */
    private Long facilityId;

    /**
     * 设施性质
     */
    private Integer facilityType;

    /**
     * 事件编号，与objectid不同，如PA0001
     */
    private String code;

    /**
     * 上报单位
     */
    private String filledOrg;

    /**
     * 当前处置环节
     */
    private String currentDisposalLink;

    /**
     * 当前处置部门
     */
    private String currentDispoalDep;

    /**
     * 处置时长
     */
    private Double handleDuring;

    /**
     * 前缀提前时长
     */
    private Double prospectDuring;

    /**
     * Unit for distributeDuring; the other fields ending in Unit pair the same way with their
     * durations, and no unit values are defined here.
     */
    private Integer distributeDuringUnit;

    private Integer confirmDuringUnit;

    private Integer finishDuringUnit;

    private Integer handleDuringUnit;

    private Integer prospectDuringUnit;

    /**
     * 员工组织
     */
    private Long orgId;

    /**
     * 员工部门
     */
    private Long depId;

    /**
     * 上报用户
     */
    private Long createId;

    /**
     * 是否考虑前缀时间
     */
    private Integer isProspect;

    private Integer createType;

    /**
     * 是否延期事件，0-否，1-是
     */
    private Integer isOverdue;

    /**
     * 全局时间
     */
    private LocalDateTime globalTime;

    private Long staffId;

}
