/*
 * Daily flow report request for a non-empty list of station codes.
 */
package com.valdanix.xihu.hms.api.dto.request;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

@Data
public class FluxDataReportDailyRequestDTO {


	@NotEmpty(message = "站点不能为空～")
	private List<String> staCodeList;

	/**
	 * Only null is rejected; empty or malformed text passes.
	 */
	@NotNull(message = "年份不能为空～")
	private String yearMonthDay;

}
