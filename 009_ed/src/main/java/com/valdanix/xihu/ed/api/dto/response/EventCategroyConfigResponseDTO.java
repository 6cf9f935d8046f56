package com.valdanix.xihu.ed.api.dto.response;

import lombok.Data;

/**
 * 事件分类 响应
 *
 */
@Data
public class EventCategroyConfigResponseDTO {

	/**
	 * Every field is a boxed type, so any value, including this id, may be null. Each Double
	 * duration below pairs by name with an Integer Unit field.
	 */
	private Long id;

	/**
	 * 事件分类
	 */

	private String name;

	/**
	 * 事件主类
	 */

	private Integer mainType;

	/**
	 * 事件来源
	 */

	private Integer source;

	/**
	 * 事件分派时长
	 */

	private Double distributeDuring;

	/**
	 * 事件签收时长
	 */

	private Double confirmDuring;

	/**
	 * 上报初步结果和预计所需时长
	 */

	private Double finishDuring;

	/**
	 * 事件处置时长
	 */

	private Double handleDuring;

	/**
	 * 事件核查时长
	 */

	private Double prospectDuring;

	/**
	 * 事件分派时长单位
	 */

	private Integer distributeDuringUnit;

	/**
	 * 事件签收时长单位
	 */

	private Integer confirmDuringUnit;

	/**
	 * 上报初步结果和预计所需时长单位
	 */

	private Integer finishDuringUnit;

	/**
	 * 事件处置时长单位
	 */

	private Integer handleDuringUnit;

	/**
	 * 事件核查时长单位
	 */

	private Integer prospectDuringUnit;

	/**
	 * 是否发送超时通知
	 */

	private Integer isNotify;

	/**
	 * 主类展示
	 */

	private String mainTypeName;

	/**
	 * 事件来源展示
	 */

	private String sourceName;

	/**
	 * 事件种类
	 */
	private Integer eventCategory;

	/**
	 * 事件种类 展示
	 */
	private String eventCategoryName;
}
