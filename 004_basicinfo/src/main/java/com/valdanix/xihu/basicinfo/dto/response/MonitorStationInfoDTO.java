/*
 * Bundles an integer type with lists of hydrology and water-quality station entries; Lombok
 * generates accessors.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.util.List;

import lombok.Data;

/**
 * <p>
 * 雨晴污实体
 * </p>
 *
 */
@Data
public class MonitorStationInfoDTO {
    private Integer type;
    private List<HydrologyStationPageDTO> hyds;
    private List<WaterQualityStationDetail> wqs;
}
