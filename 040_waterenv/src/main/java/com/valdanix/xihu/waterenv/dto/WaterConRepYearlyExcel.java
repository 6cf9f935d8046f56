/*
 * Holds one row of a yearly water-quality report that EasyPOI maps to a spreadsheet. Each field's
 * @Excel annotation names its sheet column, all 20 wide, and its @ApiModelProperty gives the
 * Swagger label. A row identifies a monitoring section by district, town street, river and section
 * name. It then lists the measured values, with a class string after four of them, followed by the
 * combined class, last year's class and the change. Lombok's @Data generates the accessors,
 * equals, hashCode and toString.
 */
package com.valdanix.xihu.waterenv.dto;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;

@Data
@ToString
@EqualsAndHashCode
public class WaterConRepYearlyExcel implements Serializable {

    @ApiModelProperty(value = "序号")
    @Excel(name = "序号", width = 20D)
    private Long id;

    @ApiModelProperty(value = "城区")
    @Excel(name = "城区", width = 20D)
    private String cityProper;

    @ApiModelProperty(value = "镇街")
    @Excel(name = "镇街", width = 20D)
    private String division;

    @ApiModelProperty(value = "河道")
    @Excel(name = "河道", width = 20D)
    private String riverName;

    @ApiModelProperty(value = "监测断面")
    @Excel(name = "监测断面", width = 20D)
    private String fractureSurfaceName;

    @ApiModelProperty(value = "ph")
    @Excel(name = "ph", width = 20D)
    private Double ph;

    @ApiModelProperty(value = "氧化还原电位")
    @Excel(name = "氧化还原电位", width = 20D)
    private Double orp;

    @ApiModelProperty(value = "透明度")
    @Excel(name = "透明度", width = 20D)
    private Double transparency;

    @ApiModelProperty(value = "溶解氧")
    @Excel(name = "溶解氧", width = 20D)
    private Double rjy;

    /**
     * rjyDecide, nh3Decide, permanganateDecide and zlDecide all reuse the header 类别, so these four
     * columns have identical header text and only their fields tell them apart.
     */
    @ApiModelProperty(value = "溶解氧判定")
    @Excel(name = "类别", width = 20D)
    private String rjyDecide;

    @ApiModelProperty(value = "氨氮")
    @Excel(name = "氨氮", width = 20D)
    private Double nh3;

    @ApiModelProperty(value = "氨氮判定")
    @Excel(name = "类别", width = 20D)
    private String nh3Decide;

    @ApiModelProperty(value = "高锰酸盐指数")
    @Excel(name = "高锰酸盐指数", width = 20D)
    private Double permanganateIndex;

    @ApiModelProperty(value = "高锰酸盐判定")
    @Excel(name = "类别", width = 20D)
    private String permanganateDecide;

    @ApiModelProperty(value = "总磷")
    @Excel(name = "总磷", width = 20D)
    private Double zl;

    @ApiModelProperty(value = "总磷判定")
    @Excel(name = "类别", width = 20D)
    private String zlDecide;

    @ApiModelProperty(value = "综合类别")
    @Excel(name = "综合类别", width = 20D)
    private String synthesizeDecide;

    @ApiModelProperty(value = "上年水质")
    @Excel(name = "上年水质", width = 20D)
    private String preSynthesizeDecide;

    @ApiModelProperty(value = "1上升，2下降，3不变")
    @Excel(name = "水质变化", width = 20D)
    private String change;

}
