package com.valdanix.xihu.waterenv.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 水质分析报告
 */
@Data
public class WaterQualityAnalysisReportDTO {

	/**
	 * 序号
	 */
	private Integer no;
	/**
	 *ID
	 */
	private Long id;
	/**
	 * 站点id
	 */
	private Long stationId;
	/**
	 * 站点名称
	 */
	private String stationName;
	/**
	 * 河道id
	 */
	private Long riverId;
	/**
	 * 断面id
	 */
	private Long fractureSurfaceId;
	/**
	 * 断面名称
	 */
	private String fractureSurfaceName;
	/**
	 * 分析时间
	 */
	private LocalDateTime analysisTime;
	/**
	 * 分析比较结果
	 */
	private Boolean compareResult;
	/**
	 * ph
	 */
	private Double ph;
	/**
	 * 透明度
	 */
	private Double transparency;
	/**
	 * 水温
	 */
	private Double waterTem;
	/**
	 * 氧化还原电位(mv)
	 */
	private Double orp;
	/**
	 * 溶解氧(mg/L)
	 */
	private Double rjy;
	/**
	 * 氨氮
	 */
	private Double nh3;
	/**
	 * 高锰酸盐
	 */
	private Double permanganate;
	/**
	 * 浊度
	 */
	private Double zl;

	/**
	 * 综合判决
	 */
	private Long synthesizeDecide;
	/**
	 * 人工录入Ph
	 */
	private Double monitorPh;
	/**
	 * 人工录入透明度
	 */
	private Double monitorTransparency;
	/**
	 * 人工录入水温
	 */
	private Double monitorWaterTem;
	/**
	 * 人工录入氧化还原电位(mv)
	 */
	private Double monitorOrp;
	/**
	 * 人工录入溶解氧(mg/L)
	 */
	private Double monitorRjy;
	/**
	 * 人工录入氨氮(mg/L)
	 */
	private Double monitorNh3;
	/**
	 * 人工录入高锰酸盐(mg/L)
	 */
	private Double monitorPermanganate;
	/**
	 * 人工录入浊度(NTU)
	 */
	private Double monitorZl;

	/**
	 * 人工录综合判决
	 */
	private Long monitorSynthesizeDecide;

	/**
	 * 分析时间字符串
	 */
	private String analysisTimeStr;
}
