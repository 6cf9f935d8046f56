/*
 * Carries one section monitoring record as a report row: the section, river and town it belongs
 * to, the monitoring time, the measured factor values, a class for each graded factor, the
 * combined class with last month's class and the change against it, and a remark. Each numeric
 * *Decide class has a matching *DecideStr text field. These text fields, together with juntion and
 * transparencyStr, hold display text next to the raw values. Lombok generates the accessors,
 * equals and toString.
 */
package com.valdanix.xihu.waterenv.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 断面监测数据（报表行）
 */
@Data
public class SurfaceDataDTO {

    @ApiModelProperty("断面数据id")
    private Long objectid;

    @ApiModelProperty("断面id")
    private Long fractureSurfaceId;

    @ApiModelProperty("断面名称")
    private String fractureSurfaceName;

    @ApiModelProperty("断面编码")
    private String fractureSurfaceCode;

    private Long riverId;

    @ApiModelProperty("河道名称")
    private String riverName;

    private Long townId;

    @ApiModelProperty("镇街")
    private String townName;

    @ApiModelProperty("1：交界断面")
    private Integer isJuntion;

    @ApiModelProperty("交界断面")
    private String juntion;

    @ApiModelProperty("监测时间")
    private String monitorTime;

    /**
     * The same monitoring time as the text in monitorTime, held as a long number.
     */
    private Long monitorTimeLong;

    @ApiModelProperty("pH")
    private Double ph;

    @ApiModelProperty("透明度")
    private Double transparency;

    @ApiModelProperty("透明状态")
    private String transparencyStatus;

    @ApiModelProperty("水温")
    private Double waterTem;

    @ApiModelProperty("氧化还原电位")
    private Double orp;

    @ApiModelProperty("溶解氧")
    private Double rjy;

    @ApiModelProperty("溶解氧类别")
    private Long rjyDecide;

    @ApiModelProperty("氨氮")
    private Double nh3;

    @ApiModelProperty("氨氮类别")
    private Long nh3Decide;

    @ApiModelProperty("高锰酸盐指数")
    private Double permanganate;

    @ApiModelProperty("高锰酸盐类别")
    private Long permanganateDecide;

    @ApiModelProperty("总磷")
    private Double zl;

    @ApiModelProperty("总磷类别")
    private Long zlDecide;

    @ApiModelProperty("综合类别")
    private Long synthesizeDecide;

    @ApiModelProperty("上月综合类别")
    private Long preSynthesizeDecide;

    @ApiModelProperty("与上月变化：1 上升，2 下降，3 不变")
    private Integer change;

    @ApiModelProperty("透明度/透明状态")
    private String transparencyStr;

    /**
     * Display forms of the numeric classes above, one for each *Decide field, for pages and
     * exports that show text instead of numbers.
     */
    private String rjyDecideStr;

    private String nh3DecideStr;

    private String permanganateDecideStr;

    private String zlDecideStr;

    private String synthesizeDecideStr;

    @ApiModelProperty("备注")
    private String remark;
}
