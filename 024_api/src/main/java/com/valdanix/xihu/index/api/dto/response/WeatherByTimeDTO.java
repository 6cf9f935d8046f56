/*
 * Holds one weather reading as plain string fields. Lombok's @Data generates the getters, setters,
 * equals, hashCode and toString, so every value travels as text, including numeric-looking ones
 * such as temperature, humidity and aqi.
 */
package com.valdanix.xihu.index.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class WeatherByTimeDTO {
    private String weaid;
    private String week;
    private String cityno;
    private String citynm;
    @ApiModelProperty("城市id:杭州101210101")
    private String cityid;
    private String uptime;
    private String temperature;
    private String humidity;
    private String aqi;
    @ApiModelProperty("天气情况")
    private String weather;
    /**
     * Underscored names keep their form in the generated accessors, for example getWeather_icon().
     */
    private String weather_icon;
    private String wind;
    private String winp;
    private String temp;
    private String weatid;
    private String windid;
    private String winpid;
    private String weather_iconid;
}
