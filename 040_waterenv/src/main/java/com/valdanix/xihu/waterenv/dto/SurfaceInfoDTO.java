/*
 * Carries one monitoring section's record together with the town and river it belongs to. Lombok
 * @Data generates its accessors, equals, hashCode and toString, and the Swagger annotations only
 * describe fields for the API docs.
 */
package com.valdanix.xihu.waterenv.dto;

import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class SurfaceInfoDTO {

    /**
     * MyBatis-Plus maps the column named id onto this field, so the Java name differs from the
     * stored column name.
     */
    @TableField(value = "id")
    private Long objectid;

    @ApiModelProperty(value = "镇街id")
    private Long townId;

    @ApiModelProperty(value = "镇街名称")
    private String townName;

    @ApiModelProperty(value = "河道id")
    private Long riverId;

    @ApiModelProperty(value = "河道名称")
    private String riverName;

    @ApiModelProperty(value = "河道编号")
    private String riverCode;

    @ApiModelProperty(value = "断面名称")
    private String surfaceName;

    @ApiModelProperty(value = "断面编码")
    private String surfaceCode;

    /**
     * Being an Integer, this can be null as well as the documented 0 (enabled) or 1
     * (deregistered).
     */
    @ApiModelProperty(value = "断面状态 0:启用 1:注销")
    private Integer surfaceStatus;

    @ApiModelProperty(value = "断面类型 1:常规 2:临时")
    private Integer surfaceType;

    @ApiModelProperty(value = "经度")
    private String longitude;

    @ApiModelProperty(value = "纬度")
    private String latitude;

    @ApiModelProperty(value = "经纬度")
    private String lonLat;

    @ApiModelProperty(value = "是否交界断面")
    private Integer isJuntion;

}
