/*
 * Holds one river's bank and slow-road facility figures as plain fields, and Lombok @Data
 * generates their accessors.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

/**
 * Lengths and areas are Double, while counts, railing and draft are Long, so the railing and draft
 * lengths cannot hold fractional metres.
 */
@Data
public class RiverFacilitiesInfoDetail {

	private Long id;

	private Long riverId;

	// 挡浪护岸总长m
	private Double bargeLengthTotal;

	// 硬质岸段m
	private Double bargeLengthHard;

	// 自然岸段m
	private Double bargeLengthNature;

	// 硬化岸段硬化面积
	private Double bankAreaHardening;

	// 护岸形式
	private String bargeForm;

	// 护岸形式（枚举）
	private String bargeFormName;

	// 绿地面积（自然岸段）
	private Double bankAreaGreenSpace;

	// 慢行道长度m
	private Double slowRoadLength;

	// 慢行道宽度（m）
	private Double slowRoadWidth;

	// 慢行道面积
	private Double slowRoadArea;

	// 桥涵数量
	private Long slowRoadBridgeCulvert;

	// 其中护栏m
	private Long railing;

	// 其中吃水线m
	private Long draft;

	// 其他保护设施
	private String otherProtectionService;

	private Long orderField;

}
