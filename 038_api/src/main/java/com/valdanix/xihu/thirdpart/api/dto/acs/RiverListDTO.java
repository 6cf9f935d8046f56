/*
 * Carries one river's record, with its location, size, base depth and start coordinates, as a
 * serializable bean whose accessors, equals, hashCode and toString Lombok @Data generates.
 */
package com.valdanix.xihu.thirdpart.api.dto.acs;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class RiverListDTO implements Serializable {

    //主键
    private Long objectId;

    /**
     * This is a separate field from objectId above, and as a boxed Long either one can be null.
     */
    @ApiModelProperty(value = "河流ID")
    private Long id;

    @ApiModelProperty(value = "省份")
    private String addProvince;

    @ApiModelProperty(value = "城市")
    private String addCity;

    @ApiModelProperty(value = "地区")
    private String addArea;

    @ApiModelProperty(value = "名字")
    private String name;

    @ApiModelProperty(value = "类型")
    private String type;

    @ApiModelProperty(value = "起始点")
    private String startEndAddress;

    /**
     * Length, width, area and base depth are held as text, so any numeric use must parse them and
     * handle null or malformed values.
     */
    @ApiModelProperty(value = "长度")
    private String longs;

    @ApiModelProperty(value = "宽度")
    private String width;

    @ApiModelProperty(value = "河流面积")
    private String area;

    @ApiModelProperty(value = "备注")
    private String remark;

    @ApiModelProperty(value = "匹配码")
    private String matchCode;

    @ApiModelProperty(value = "基础深度")
    private String depthBase;

    @ApiModelProperty(value = "创建时间")
    private String createDate;

    @ApiModelProperty(value = "开始经度")
    private String startLng;

    @ApiModelProperty(value = "开始纬度")
    private String startLat;

    /**
     * These four fields have empty Swagger descriptions, so the API docs show no text for them.
     */
    @ApiModelProperty(value = "")
    private String dateArr;

    @ApiModelProperty(value = "")
    private String index;

    @ApiModelProperty(value = "")
    private String rank;

    @ApiModelProperty(value = "")
    private String exchangeFlag;
}
