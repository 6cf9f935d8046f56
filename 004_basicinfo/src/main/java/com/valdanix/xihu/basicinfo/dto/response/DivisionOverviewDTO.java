/*
 * Carries summary figures for one division. population and measureArea are boxed Double, so either
 * can be null, and Lombok @Data generates the accessors.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class DivisionOverviewDTO {
    /**
     * 区划ID
     */
    private Long townId;

    /**
     * 区划名称
     */
    private String townName;

    /**
     * 人口数
     */
    private Double population;

    /**
     * 面积
     */
    private Double measureArea;

    /**
     * 区划颜色
     */
    private String color;

}
