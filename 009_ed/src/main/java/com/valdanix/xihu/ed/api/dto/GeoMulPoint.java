/*
 * Carries a set of points together with the wkid of their spatial reference; Lombok's @Data
 * generates accessors, equals, hashCode and toString.
 */
package com.valdanix.xihu.ed.api.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * <p>
 * 功能描述: 示例 points = [[114.154908182368,22.648744595739085],[114.351673901174,22.649018795696684]]
 * Geo坐标结构
 * </p>
 */
@Data
@ApiModel("多点")
public class GeoMulPoint {
    @ApiModelProperty("spatialReference的wkid")
    private Integer wkid;

    /**
     * Each inner array is one coordinate pair, as in the class's example; the outer array may hold
     * any number of them.
     */
    @ApiModelProperty("多点")
    private double[][] points;

}
