/*
 * Holds one river's water-ecology scoring detail for an API response; Lombok @Data generates
 * accessors, equals, hashCode and toString, and the Swagger labels describe the fields in the API
 * docs.
 */
package com.valdanix.xihu.index.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 *
 * 功能: 返回类接收的详情数据
 */
@Data
public class ScoreWatEcologyDetailDTO {
    @ApiModelProperty(value = "SCORE_WAT_ECOLOGY_ID")
    private Long	id;
    @ApiModelProperty(value = "河道id")
    private Long	riverId;
    @ApiModelProperty(value = "河道name")
    private String riverName;
    @ApiModelProperty(value = "生态坡坎(长度/面积)")
    private Double	 ecologyBargeNum;
    @ApiModelProperty(value = "水生植物")
    private Double watPlantNum;
    /**
     * Stored as a String, unlike the numeric measurements beside it, so no number parsing happens
     * here.
     */
    @ApiModelProperty(value = "绿化岸线(长度/面积)")
    private String	greenShorelineNum;
    @ApiModelProperty(value = "增氧设备")
    private Double aerationEquipmentNum;
    @ApiModelProperty(value = "得分")
    private Double	score;
    @ApiModelProperty(value = "采集时间")
    private LocalDateTime  stcTime;
    @ApiModelProperty(value = "水生态得分id")
    private Long scoreWatEcologyId;
}
