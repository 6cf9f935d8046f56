/*
 * Holds a third-level division's id, name and online monitoring station count; Lombok generates
 * accessors.
 */
package com.valdanix.xihu.waterenv.api.dto;

import lombok.Data;

@Data
public class DivisionWaterQualityStationDTO {
    /**
     *  三级分区 Id
     */
    private Long divisionId;

    /**
     *  三级分区名称
     */
    private String divisionName;

    /**
     * 在线监测站数
     */
    private Integer totalNum;
}
