package com.valdanix.xihu.waterenv.api.dto;

import lombok.Data;

/**
 * Counts and rates are boxed, so an unset field is null rather than zero; callers must check
 * before arithmetic.
 */
@Data
public class WaterQualityAssessDTO {
	/**总河长数量*/
	private Integer total;

	/**I类河长数量*/
	private Integer oneCount;

	/**I类河长占比*/
	private Double oneRate;

	/**II类河长数量*/
	private Integer twoCount;

	/**II类河长占比*/
	private Double twoRate;

	/**III类河长数量*/
	private Integer threeCount;

	/**III类河长占比*/
	private Double threeRate;

	/**IV类河长数量*/
	private Integer fourCount;

	/**IV类河长占比*/
	private Double fourRate;

	/**V类河长数量*/
	private Integer fiveCount;

	/**V类河长占比*/
	private Double fiveRate;

	/**劣V类河长数量*/
	private Integer sixCount;

	/**劣V类河长占比*/
	private Double sixRate;
}
