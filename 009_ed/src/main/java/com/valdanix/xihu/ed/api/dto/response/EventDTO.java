/*
 * Carries one event record as a flat response object, and Lombok's @Data generates its getters,
 * setters, equals, hashCode and toString from the fields. Flags and status travel as boxed Integer
 * codes listed on each field, so an unset code stays null rather than 0. The two LocalDateTime
 * values carry no format annotation here.
 */
package com.valdanix.xihu.ed.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * <p>事件表</p>
 */
@Data
public class EventDTO{

	/**
	 * Boxed Long, so an event without this value keeps null instead of a default 0.
	 */
	private Long objectid;
	/**
	 * 事件名称（事件类型）
	 */
	private String name;
	/**
	 * 事件类型id
	 */
	private Long categoryId;
	/**
	 * 地址
	 */
	private String position;
	/**
	 * 事件发现时间
	 */
	private LocalDateTime eventTime;
	/**
	 * 事件描述
	 */
	private String discription;
	/**
	 * 是否紧急事件(0,否；1，是)
	 */
	private Integer isUrgent;
	/**
	 * 是否影响水质(0,否；1，是)
	 */
	private Integer isEffectWatQuality;
	/**
	 * 工程类型
	 */
	private Integer facilityType;
	/**
	 * 工程id
	 */
	private Long facilityId;
	/**
	 * 预警内容
	 */
	private String warningContent;
	/**
	 * 状态(0:待处理;1:未派发;2:已派发;3:处理中;4:已完成;5:取消事件)
	 */
	private Integer status;
	/**
	 * 创建人
	 */
	private Long createId;
	/**
	 * 创建时间
	 */
	private LocalDateTime createTime;
	/**
	 * 归属河道
	 */
	private Long belongToRiver;
	/**
	 * 事件编号
	 */
	private String code;
	/**
	 * 创建方式，0：人工创建，1：预警创建
	 */

	private Integer createType;

	/**
	 * 是否逾期(0:未逾期；1:已逾期)
	 */
	private Integer isOverdue;
	/**
	 * 归属对象类型（1:河湖、2:闸站泵、3：水厂、4：管网）
	 */
	private String belongObjType;
	/**
	 * 关联对象id（1:河湖->事件类型;2:闸站泵关联站点id;3：水厂,4：管网关联背景id）
	 */
	private Long relateObjId;
	/**
	 * 创建人姓名
	 */
	private String createName;
	/**
	 * 创建人手机号
	 */
	private String createPhone;

}
