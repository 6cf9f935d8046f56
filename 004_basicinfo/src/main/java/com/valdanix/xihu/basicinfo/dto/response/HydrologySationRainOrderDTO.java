/*
 * Lombok-backed response carrier for one rainfall ranking group: level, section, a count held as
 * text, and its entries.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.util.List;

import lombok.Data;

/**
 * @description: 雨量排名DTO
 **/
@Data
public class HydrologySationRainOrderDTO {
    private Integer level;

    private String section;

    private String count;

    private List<RainFallMagnitudeDTO> rainList;

}
