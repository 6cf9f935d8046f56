/*
 * One day's forecast row; every value, temperatures and wind power included, is kept as the
 * source's text, so callers parse numbers themselves.
 */
package com.valdanix.xihu.thirdpart.api.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 按日期查询的天气
 */
@Data
public class WeatherByTimeDTO {

    @ApiModelProperty("日期")
    private String date;
    @ApiModelProperty("天气")
    private String weather;
    @ApiModelProperty("最高温")
    private String temphigh;
    @ApiModelProperty("最低温")
    private String templow;
    @ApiModelProperty("风向")
    private String winddirect;
    @ApiModelProperty("风力")
    private String windpower;
}
