/*
 * Holds one row of a monthly water-quality monitoring report for Excel through EasyPOI: each field
 * becomes a column headed by its @Excel name, 20 units wide. The same label is shown to Swagger
 * through @ApiModelProperty, and Lombok @Data generates the accessors, equals, hashCode and
 * toString.
 */
package com.valdanix.xihu.waterenv.dto;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

@Data
public class MonitorReportMonthlyExcel implements Serializable {
	/**
	 * The row's sequence-number column, typed Long so that it can be null.
	 */
	@ApiModelProperty(value = "序号")
	@Excel(name = "序号", width = 20)
	private Long id;

	@ApiModelProperty(value = "区域")
	@Excel(name = "区域", width = 20)
	private String region;

	@ApiModelProperty(value = "采样时间")
	@Excel(name = "采样时间", width = 20)
	private String samplingTime;

	@ApiModelProperty(value = "河道名称")
	@Excel(name = "河道名称", width = 20)
	private String riverName;

	@ApiModelProperty(value = "断面名称")
	@Excel(name = "断面名称", width = 20)
	private String fractureSurfaceName;

	/**
	 * Coordinates are stored as text, so no numeric format or range is checked on them.
	 */
	@ApiModelProperty(value = "维度")
	@Excel(name = "维度", width = 20)
	private String latitude;

	@ApiModelProperty(value = "经度")
	@Excel(name = "经度", width = 20)
	private String longitude;

	@ApiModelProperty(value = "水质类别")
	@Excel(name = "水质类别", width = 20)
	private String waterQualityCategory;

	/**
	 * Measurements are boxed Double, so an empty cell can stay null instead of being read as 0.
	 */
	@ApiModelProperty(value = "ph")
	@Excel(name = "ph", width = 20)
	private Double ph;

	@ApiModelProperty(value = "透明度")
	@Excel(name = "透明度", width = 20)
	private Double transparency;

	@ApiModelProperty(value = "水温")
	@Excel(name = "水温", width = 20)
	private Double waterTem;

	@ApiModelProperty(value = "氧化还原电位")
	@Excel(name = "氧化还原电位", width = 20)
	private Double orp;

	@ApiModelProperty(value = "氨氮")
	@Excel(name = "氨氮", width = 20)
	private Double nh3;

	@ApiModelProperty(value = "高锰酸盐指数")
	@Excel(name = "高锰酸盐指数", width = 20)
	private Double permanganateIndex;

	@ApiModelProperty(value = "总磷")
	@Excel(name = "总磷", width = 20)
	private Double zl;

	/**
	 * Categories such as pollutant, control level, source and river type are free strings with no
	 * fixed set of values.
	 */
	@ApiModelProperty(value = "特征污染物")
	@Excel(name = "特征污染物", width = 20)
	private String featurePollution;

	@ApiModelProperty(value = "控制级别")
	@Excel(name = "控制级别", width = 20)
	private String controlLevel;

	@ApiModelProperty(value = "数据来源")
	@Excel(name = "数据来源", width = 20)
	private String dataSource;

	@ApiModelProperty(value = "河道类型")
	@Excel(name = "河道类型", width = 20)
	private String riverType;

	@ApiModelProperty(value = "备注")
	@Excel(name = "备注", width = 20)
	private String memo;
}
