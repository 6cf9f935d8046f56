/*
 * Carries one station reading as a Swagger-documented response object, with identifiers, a
 * measured value, reference values and a trend code; Lombok's @Data generates getters, setters,
 * equals, hashCode and toString for every field.
 */
package com.valdanix.xihu.basicinfo.dto.response.urbanBrain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("\u6cb3\u9053\u6c34\u4f4d\u548c\u96e8\u91cf\u8fd4\u56de\u6570\u636e")
public class WaterLevelAndRainFallDTO {
    private Long id;
    @ApiModelProperty("\u7ad9\u70b9\u540d\u79f0/\u7ba1\u7f51\u6db2\u4f4d\u7684\u4f4d\u7f6e")
    private String stationName;
    @ApiModelProperty("\u7ad9\u70b9id")
    private Long stationId;
    @ApiModelProperty("\u7ad9\u70b9\u7f16\u7801")
    private String stationCode;
    /**
     * Lombok derives the accessors getPipeCode and setPipeCode from this capitalised field name.
     */
    @ApiModelProperty("\u7ba1\u7f51\u7f16\u7801")
    private String PipeCode;
    @ApiModelProperty("\u6c34\u4f4d\u503c/\u96e8\u91cf\u503c/\u7ba1\u7f51\u6db2\u4f4d")
    private Double value;
    @ApiModelProperty("\u5b89\u5168\u503c")
    private Double securityValue;
    @ApiModelProperty("\u5b89\u5168\u9608\u503c\uff08\u6c34\u4f4d\u3001\u96e8\u91cf\uff09\u3001\u9ad8\u7a0b\uff08\u7aa8\u4e95\uff09")
    private Double multiValue;
    /**
     * The trend is held as an Integer code, and nothing in this class limits its range.
     */
    @ApiModelProperty("\u8d8b\u52bf\u503c\uff1a-1\u4e0b\u964d 0 \u4e0d\u53d8 1\u4e0a\u5347")
    private Integer trendValue;
}
