package com.valdanix.xihu.waterenv.api.dto;

import lombok.Data;

/**
 * Class code and class name are separate fields; nothing here keeps the two consistent.
 */
@Data
public class WaterQualityRiverDTO {
	/**河道名称*/
	private String riverName;

	/**河道id*/
	private Long riverId;

	/**断面id*/
	private Long staId;

	/**断面名称*/
	private String staName;

	/**河段名称*/
	private String fractureSurfaceName;

	/**水质类别*/
	private Long synthesizeDecide;

	/**水质类别名称*/
	private String synthesizeDecideName;

	/**检测日期*/
	private String monitorTime;

	/**改变情况*/
	private Integer change;

	/**标准值*/
	private String standardValue;
}
