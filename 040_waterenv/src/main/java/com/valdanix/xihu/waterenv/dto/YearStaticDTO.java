/*
 * Groups one district, river and monitoring section with its list of SurfaceDataDTO records, and
 * Lombok's @Data supplies the accessors, equals, hashCode and toString.
 */
package com.valdanix.xihu.waterenv.dto;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

@Data
@ToString
@EqualsAndHashCode
public class YearStaticDTO {

    @ApiModelProperty(value = "城区")
    private String area;

    @ApiModelProperty(value = "河道名称")
    private String riverName;

    @ApiModelProperty(value = "断面名称")
    private String surfaceName;

    private List<SurfaceDataDTO> surfaceInfoDTOS;
}
