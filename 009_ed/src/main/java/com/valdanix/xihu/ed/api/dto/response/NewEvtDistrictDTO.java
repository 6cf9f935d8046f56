package com.valdanix.xihu.ed.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 网格类型上报事件
 *
 */
@Data
public class NewEvtDistrictDTO {
	private Long id;
	/**
	 * code
	 */
	private String code;
	/**
	 * 事件名称
	 */
	private String name;
	// ==========上报者==========
	/**
	 * 上报人id
	 */
	private Long reportorId;

	/**
	 * 上报人姓名
	 */
	private String reportorName;

	/**
	 * 上报人电话
	 */
	private String reportorPhone;

	/**
	 * 上报人部门id
	 */
	private Long reportorDepId;

	/**
	 * 上报人部门名称
	 */
	private String reportorDepName;

	/**
	 * 上报人机构id
	 */
	private Long reportorOrgId;

	/**
	 * 上报人机构名称
	 */
	private String reportorOrgName;
	// ==========上报者==========

	/**
	 * 上报时间
	 */
	private LocalDateTime reportTime;
	/**
	 * 事件类型
	 */
	private String eventType;

	/**
	 * 事件级别 紧急程度
	 */
	private Integer eventLevel;
	/**
	 * 发生时间
	 */
	private LocalDateTime happenTime;
	/**
	 * 状态
	 */
	private Integer state;

	/**
	 * 地址
	 */
	private String address;
	/**
	 *  坐标text形式
	 *
	 */
	private String coordinate;

	/**
	 * 事件描述
	 */
	private String discription;

	/**
	 *  原始事件Id
	 */
	private Long originEventId;
	/**
	 * 创建时间
	 */
	private LocalDateTime createTime;
	/**
	 * 创建人 ID
	 */
	private Long creatorId;
}
