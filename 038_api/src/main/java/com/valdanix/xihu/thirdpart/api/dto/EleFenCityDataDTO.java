/*
 * Holds one row of the in-province origin-city count: a city name and its headcount, either of
 * which stays null when the reply omits it.
 */
package com.valdanix.xihu.thirdpart.api.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 电子围栏 省内来源城市统计
 */
@Data
public class EleFenCityDataDTO {

    @ApiModelProperty("城市")
    private String cityName;
    @ApiModelProperty("人数")
    private Long num;
}
