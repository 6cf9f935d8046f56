/*
 * Holds one row of a yearly water-condition report: location labels, readings for several
 * indicators with a text verdict beside most of them, and an overall verdict set against a
 * previous one. It implements Serializable, and Lombok @Data supplies accessors, equals, hashCode
 * and toString.
 */
package com.valdanix.xihu.waterenv.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class WaterConRepYearlyDTO implements Serializable {

    @ApiModelProperty(value = "序号")
    private Long id;

    @ApiModelProperty(value = "城区")
    private String cityProper;

    @ApiModelProperty(value = "镇街")
    private String division;

    @ApiModelProperty(value = "河道")
    private String riverName;

    @ApiModelProperty(value = "监测断面")
    private String fractureSurfaceName;

    /**
     * Readings are boxed Doubles, so a missing value stays null rather than becoming 0.
     */
    @ApiModelProperty(value = "ph")
    private Double ph;

    @ApiModelProperty(value = "氧化还原电位")
    private Double orp;

    @ApiModelProperty(value = "透明度")
    private Double transparency;

    @ApiModelProperty(value = "溶解氧")
    private Double rjy;

    @ApiModelProperty(value = "溶解氧判定")
    private String rjyDecide;

    @ApiModelProperty(value = "氨氮")
    private Double nh3;

    @ApiModelProperty(value = "氨氮判定")
    private String nh3Decide;

    @ApiModelProperty(value = "高锰酸盐指数")
    private Double permanganateIndex;

    @ApiModelProperty(value = "高锰酸盐判定")
    private String permanganateDecide;

    @ApiModelProperty(value = "总磷")
    private Double zl;

    @ApiModelProperty(value = "总磷判定")
    private String zlDecide;

    @ApiModelProperty(value = "综合判定")
    private String synthesizeDecide;

    @ApiModelProperty(value = "之前综合判定")
    private String preSynthesizeDecide;

    /**
     * The trend code is kept as a String, so "1", "2" and "3" are compared as text, not numbers.
     */
    @ApiModelProperty(value = "1上升，2下降，3不变")
    private String change;

}
