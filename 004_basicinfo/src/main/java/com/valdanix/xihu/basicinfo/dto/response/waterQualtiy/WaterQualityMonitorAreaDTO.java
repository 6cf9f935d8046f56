/*
 * A named area with its list of WaterQualityMonitorAreaItemDTO items.
 */
package com.valdanix.xihu.basicinfo.dto.response.waterQualtiy;

import java.util.List;

import lombok.Data;

@Data
public class WaterQualityMonitorAreaDTO {

    private String name;

    private List<WaterQualityMonitorAreaItemDTO> items;

}
