package com.valdanix.xihu.waterenv.api.dto.response;

import java.util.List;

import lombok.Data;

/**
 *
 * 水质分析返回对象
 *
 */
@Data
public class WaterQualityAnalysisDTO {

	/**
	 * 河道水质级别
	 */
	private Long waterQualityLevel;
	
	/**
	 * 河道国控类
	 */
	private List<WaterQualityAnalysisDetailDTO> details;
	
	/**
	 * 全类
	 */
	private List<WaterQualityAnalysisDetailDTO> all;
}
