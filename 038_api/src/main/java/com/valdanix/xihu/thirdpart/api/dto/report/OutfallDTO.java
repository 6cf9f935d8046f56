/*
 * One outfall with its id, name, owning river segment id and position; longitude and latitude stay
 * strings, so callers parse them before any distance math.
 */
package com.valdanix.xihu.thirdpart.api.dto.report;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 排口
 */
@Data
public class OutfallDTO {

    @ApiModelProperty("排口id")
    private String id;
    @ApiModelProperty("排口名称")
    private String name;
    @ApiModelProperty("河段id")
    private String riverSegmentId;
    @ApiModelProperty("经度")
    private String longitude;
    @ApiModelProperty("纬度")
    private String latitude;
}
