package com.valdanix.xihu.index.api.dto.response;

import lombok.Data;

/**
 * 天气预报 DTO
 */
@Data
public class ForecastDTO {
    /**
     * 日期
     */
    private String date;
    /**
     * 最高温度
     */
    private String high;
    /**
     * 最低温度
     */
    private String low;
    /**
     * 日期
     */
    private String ymd;
    /**
     * 星期
     */
    private String week;
    /**
     * 日出 07:21
     */
    private String sunrise;
    /**
     * 日落 18:40
     */
    private String sunset;
    /**
     * 空气指数 100
     */
    private String aqi;
    /**
     * 风向 东北风
     */
    private String fx;
    /**
     * 风级 3级
     */
    private String fl;
    /**
     * 天气 多云
     */
    private String type;
    /**
     * 提示
     */
    private String notice;
}
