/*
 * Carries one row of an event list in a response, where most coded fields (time state, state,
 * process, source, event type, entity, reporting org, department and person) sit beside a String
 * field for the matching name. The class holds data only, so nothing ties a code to its name.
 */
package com.valdanix.xihu.ed.api.dto.response;

import java.time.LocalDateTime;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok generates getters, setters and toString, and its equals and hashCode compare every field,
 * so two rows that differ only in a name field are unequal.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class NewEventListDTO {

    /**
     * 上报事件ID
     */
    private Long objectid;

    /**
     * 时间状态
     */
    private Integer timeState;
    private String timeStateName;

    /**
     * 事件编号
     */
    private String code;

    /**
     * 事件名称
     */
    private String name;

    /**
     * 状态
     */
    private Integer state;
    private String stateName;

    /**
     * 流程ID
     */
    private Long processId;
    private String processName;
    private String processInstanceId;

    private Integer levelSize;

    /**
     * 事件来源
     */
    private Integer source;
    private String sourceName;

    private String categoryShow;

    /**
     * 事件分类
     */
    private Integer category;

    /**
     * 事件类型
     */
    private Long smallCategory;
    private String smallCategoryName;

    /**
     * 所属对象分类ID
     */
    private Long entityTypeId;
    private String entityTypeName;

    /**
     * 所属对象ID
     */
    private Long entityId;
    private String entityName;

    /**
     * 上报单位ID
     */
    private Long creatorOrgId;
    private String creatorOrgName;

    /**
     * 上报部门ID
     */
    private Long creatorDepId;
    private String creatorDepName;

    /**
     * 上报人ID
     */
    private Long creatorId;
    private String creatorName;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 发生时间
     */
    private LocalDateTime happenTime;

    /**
     * 发生地址
     */
    private String happenAddress;


    /**
     * 事件描述
     */
    private String description;

    /**
     * 坐标
     */
    private String coordinate;

    /**
     * 封面图片
     */
    private String coverPic;

    /**
     * Nothing here keeps coverPicFile consistent with coverPic; each is set on its own.
     */
    private FileDTO coverPicFile;

    private String feedback;
}
