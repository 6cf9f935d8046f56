/*
 * Holds one point of a river cross-section for transfer; Lombok @Data generates accessors, equals,
 * hashCode and toString, and Swagger annotations document each field.
 */
package com.valdanix.xihu.thirdpart.api.dto.acs;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * @Description 断面的点数据列表 dto
 */
@ApiModel("断面的点数据列表 DTO")
@Data
public class PointListDTO implements Serializable {

    @ApiModelProperty("绑定主键")
    private Long objectId;

    @ApiModelProperty("河流ID")
    private Long riversId;

    @ApiModelProperty("截面序号")
    private Long lineOrder;

    @ApiModelProperty("点序号0起点9终点")
    private Long pointOrder;

    @ApiModelProperty("年月")
    private String yearMonth;

    /**
     * Both measurements are strings, so callers must parse them.
     */
    @ApiModelProperty("点距离起点长度")
    private String pointLong;

    @ApiModelProperty("河床高")
    private String depthEnd;
}
