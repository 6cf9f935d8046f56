/*
 * Holds one river's water level and transparency reading for a daily water report, with Lombok
 * @Data generating the accessors.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import lombok.Data;

/**
 * 水情日报河道水位流量
 * @ClassName StaWatDisRiverDTO.java
 */
@Data
public class StaWatDisRiverDTO {

    private Long id;

    /**
     * 水情日报主表id
     */
    private Long watDisDailyId;

    /**
     * 河道id
     */
    private Long riverId;

    /**
     * River name carried next to riverId for display.
     */
    private String riverName;

    /**
     * 水位
     */
    private Double levels;

    /**
     * 透明度
     */
    private Double transparency;

}
