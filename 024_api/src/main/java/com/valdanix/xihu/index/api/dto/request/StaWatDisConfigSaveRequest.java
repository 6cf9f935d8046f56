/*
 * Carries what a client sends to save a sluice-pump station's water distribution settings. Lombok
 * @Data generates the accessors, and Swagger annotations describe each field.
 */
package com.valdanix.xihu.index.api.dto.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * <p> 闸泵站配水配置更新或保存请求 </p>
 */
@Data
@ApiModel("闸泵站配水配置保存请求")
public class StaWatDisConfigSaveRequest {

    @ApiModelProperty("主键")
    private Long id;

    @ApiModelProperty("闸泵站id")
    @NotNull(message = "闸泵站id不能为空！")
    private Long staId;

    /**
     * Levels 1 to 3 are documented but not enforced, so any Integer passes.
     */
    @ApiModelProperty("配水等级 1.一级 2.二级 3.三级")
    private Integer disLevel;

    @ApiModelProperty("进站河道")
    private Long inRiverId;

    /**
     * Held as a String, while the other ids are Long.
     */
    @ApiModelProperty("进站水质站id")
    private String inWatQuaStaId;

    @ApiModelProperty("进站水质等级")
    private Integer inWatQuaLevel;

    @ApiModelProperty("计划运行时间，单位小时")
    private Double planRunningTime;

    @ApiModelProperty("计划配水量，单位立方米")
    private Double planDisWatYield;
}
