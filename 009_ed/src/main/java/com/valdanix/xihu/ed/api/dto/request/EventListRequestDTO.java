package com.valdanix.xihu.ed.api.dto.request;

import java.time.LocalDateTime;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Every filter is boxed, so one left unset stays null rather than 0. For status, 0 means archived,
 * and for mainType it means the event type.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class EventListRequestDTO {
    /**
     * 主类型 0:事件类型,1:流程类型
     */
    private Integer mainType;

    /** 事件分类id */
    private Long categoryId;

    /*** 事件状态 -1:已撤销  0:已归档 10:验收 20:办结 30:完结 40:待办理 41:已分派 50:待确认 52:待接收 60:待研判 70:分拨*/
    private Integer status;



    /** 是否突发   0: 否   1: 是 */
    private Integer isUrgent;

    /*** 完结时限 1:即将超时 2:已超时*/
    private Integer timeStatus;

    /**是否全部 1:全部*/
    private Integer isShowAll;

    /*** 类型  */
    private Integer type;

    /*** 部门Id * */
    private Long depId;

    private Long orgId;

    /***时间筛选 开始*/
    private LocalDateTime dayStart;


    /***时间筛选 结束*/
    private LocalDateTime dayEnd;

    private Integer withoutAuth;
}
