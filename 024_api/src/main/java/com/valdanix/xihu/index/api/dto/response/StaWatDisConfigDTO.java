/*
 * Describes the water distribution plan for one sluice or pump station: its distribution level,
 * the incoming river, that river's water quality station and grade, and the planned running hours
 * and volume. Each id or level code sits beside a name field, so clients get both the raw value
 * and a readable label. Lombok's @Data generates the accessors.
 */
package com.valdanix.xihu.index.api.dto.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

@ApiModel(value = "StaWatDisConfig DTO")
@Data
public class StaWatDisConfigDTO {

    /**
     * 主键
     */
    @ApiModelProperty(value = "主键")
    private Long id;

    /**
     * 闸泵站id
     */
    @ApiModelProperty(value = "闸泵站id")
    private Long staId;
    /**
     * The name is set separately from staId; nothing in this class keeps the two in step.
     */
    @ApiModelProperty(value = "闸泵站名称")
    private String staName;
    /**
     * 配水等级 1.一级 2.二级 3.三级
     */
    @ApiModelProperty(value = "配水等级 1.一级 2.二级 3.三级")
    private Integer disLevel;

     @ApiModelProperty(value = "配水等级名称")
    private String    disLevelName;

    /**
     * 进站河道
     */
    @ApiModelProperty(value = "进站河道")
    private Long inRiverId;
    @ApiModelProperty(value = "进站河道名称")
    private String inRiverName;
    /**
     * 进站水质站id
     */
    @ApiModelProperty(value = "进站水质站id")
    private String inWatQuaStaId;

    /**
     * 进站水质等级
     */
    @ApiModelProperty(value = "进站水质等级")
    private Integer inWatQuaLevel;

     @ApiModelProperty(value = "进站水质等级名称")
    private String  inWatQuaLevelName;

    /**
     * 计划运行时间，单位小时
     */
    @ApiModelProperty(value = "计划运行时间，单位小时")
    private Double planRunningTime;

    /**
     * 计划配水量，单位立方米
     */
    @ApiModelProperty(value = "计划配水量，单位立方米")
    private Double planDisWatYield;

    private LocalDateTime createTime;

    private LocalDateTime updateTime;

}
