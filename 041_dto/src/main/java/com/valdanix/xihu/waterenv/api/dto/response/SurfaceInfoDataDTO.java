package com.valdanix.xihu.waterenv.api.dto.response;

import lombok.Data;

@Data
public class SurfaceInfoDataDTO {
	/**
	 * 地表水监测id
	 */
	private Long objectid;

	/**
	 * 街道id
	 */
	private Long townId;

	/**
	 * 街道名称
	 */
	private String townName;

	/**
	 * 河道id
	 */
	private Long riverId;

	/**
	 * 河道名称
	 */
	private String riverName;

	/**
	 *河道code
	 */
	private String riverCode;



	/**
	 * 监测断面名称
	 */
	private String siteName;

	/**
	 * 监测断面编号
	 */
	private String siteCode;

	/**
	 * 地表水状态
	 */
	private Integer surfaceStatus;

	/**
	 * 地表水类型
	 */
	private String surfaceType;


	/**
	 * [地表水]ph
	 */
	private Float ph;

	/**
	 * [地表水]透明度
	 */
	private Float transparency;

	/**
	 *[地表水]水温
	 */
	private Long waterTem;

	/**
	 * [地表水]氧化还原电位
	 */
	private Float orp;

	/**
	 * [地表水]溶解氧
	 */
	private Float rjy;

	/**
	 * [地表水]氨氮
	 */
	private Float nh3;

	/**
	 *[地表水]高锰酸盐指数 
	 */
	private Float permanganate;

	/**
	 * 总磷 
	 */
	private Float zl;

	/**
	 * 监测时间
	 */
	private String monitorTime;
	
	/**
	 * 监测时间（时间戳）
	 */
	private Long monitorTimeLong;
}
