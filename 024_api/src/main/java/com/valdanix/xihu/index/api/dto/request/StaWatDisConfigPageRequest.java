/*
 * Paged query for gate and pump station water distribution settings, narrowed by station name;
 * Lombok generates the accessors.
 */
package com.valdanix.xihu.index.api.dto.request;

import com.valdanix.xihu.index.api.SearchBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("闸泵站配水配置分页请求")
@Data
public class StaWatDisConfigPageRequest extends SearchBase {

    @ApiModelProperty(value = "站点名称")
    private String stationName;

}
