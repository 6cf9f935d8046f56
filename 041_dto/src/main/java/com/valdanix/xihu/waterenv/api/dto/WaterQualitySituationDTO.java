/*
 * Carries one list of division entries; Lombok @Data generates accessors, equals and toString.
 */
package com.valdanix.xihu.waterenv.api.dto;

import java.util.List;

import lombok.Data;

/**
 * 水质优良率实体类
 */
@Data
public class WaterQualitySituationDTO {

	/**
	 * Starts null, since nothing initializes it.
	 */
	private List<DivisionWaterQualityDTO> divisionList;
}
