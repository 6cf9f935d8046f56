/*
 * Holds online, offline, normal, total and warning counts plus two ratios, all as strings, for an
 * API response; Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class OperationDTO {
    @ApiModelProperty("在线")
    private String online;

    @ApiModelProperty("离线")
    private String outLine;

    @ApiModelProperty("正常")
    private String normal;
    @ApiModelProperty("联网率")
    private String netRatio;

    @ApiModelProperty("正常运行率")
    private String normalRatio;

    @ApiModelProperty("总数")
    private String total;

    @ApiModelProperty("预警数")
    private String warningNum;
}
