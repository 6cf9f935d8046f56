/*
 * Response object holding station counts for six rainfall intensity classes, from light rain to
 * extraordinary rainstorm, plus a total.
 */
package com.valdanix.xihu.hms.api.dto.response;

import lombok.Data;

@Data
public class RainFallStationStrengthStatisticDTO {

    /**
     * 微雨数量
     */
    private Integer num1;
    /**
     * 小雨数量
     */
    private Integer num2;
    /**
     * 中雨数量
     */
    private Integer num3;
    /**
     * 大雨数量
     */
    private Integer num4;
    /**
     * 暴雨数量
     */
    private Integer num5;
    /**
     * 特大暴雨数量
     */
    private Integer num6;
    /**
     * 总数
     */
    private Integer total;

}
