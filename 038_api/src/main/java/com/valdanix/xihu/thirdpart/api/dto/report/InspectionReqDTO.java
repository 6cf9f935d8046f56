/*
 * Wraps one inspection request: the base record from Bean plus its picture and video lists, as a
 * Lombok data class.
 */
package com.valdanix.xihu.thirdpart.api.dto.report;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class InspectionReqDTO {
    @ApiModelProperty("基础信息")
    private Bean bean;
    @ApiModelProperty("图片")
    private List<Pictures> pictures;
    @ApiModelProperty("视频")
    private List<Videos> videos;
}
