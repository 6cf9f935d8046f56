/*
 * Mutable holder for the values of a new event, with Lombok generating the getters, setters,
 * toString and field-by-field equals and hashCode.
 */
package com.valdanix.xihu.ed.domain.model;

import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Because equals and hashCode cover every field, changing any field of an instance held in a
 * HashSet or used as a HashMap key changes its hash.
 */
@Data
@ToString
@EqualsAndHashCode
public class EventAddInfo {
    private String name;//事件名称
    private Long categoryId; //事件类型id
    private String position;//地址
    private LocalDateTime eventTime;//时间
    private String discription;//描述
    private Integer isUrgent;//是否紧急
    private Integer isEffectWatQuality;//是否影响水质
    private Integer facilityType;//设施类型
    private Long facilityId;//设施id
    private Integer status; //状态
    private String warningContent; //预警内容
    private Long createId;
    private LocalDateTime createTime;
    private Long eventSituationId;
    private Long belongToRiver;
    private String code;
    private Long creatorEventSituationId;
    private Integer createType;
    private String belongObjType;
    private Long relateObjId;
    private String createName;
    private String createPhone;
}
