/*
 * Flat view of one section reading joined with its section, river and town names, with Swagger
 * annotations for the API docs. Measured values are boxed Double and can be null when a reading is
 * absent. Each *Decide field holds the class for one factor, synthesizeDecide holds the overall
 * class, and change compares it with preSynthesizeDecide.
 */
package com.valdanix.xihu.waterenv.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 断面监测数据连同其断面、河道、镇街
 */
@Data
public class FraSurRivDivDTO {

    @ApiModelProperty("断面数据id")
    private Long objectid;

    @ApiModelProperty("断面id")
    private Long fractureSurfaceId;

    @ApiModelProperty("断面名称")
    private String fractureSurfaceName;

    @ApiModelProperty("河道名称")
    private String riverName;

    @ApiModelProperty("镇街")
    private String townName;

    /**
     * Coordinates stay strings, as in RiverFractureSurface, so they are passed through without
     * numeric conversion.
     */
    private String longitude;

    private String latitude;

    @ApiModelProperty("监测时间")
    private String monitorTime;

    /**
     * A second form of the monitoring time next to the display string monitorTime; it has no
     * Swagger description.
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

    @ApiModelProperty("特征污染物")
    private String featurePollution;

    @ApiModelProperty("控制级别")
    private String controLevel;

    @ApiModelProperty("数据来源")
    private String dataSource;

    @ApiModelProperty("河道类型")
    private String riverType;

    @ApiModelProperty("备注")
    private String memo;
}
