/*
 * Response data holder for one station's fixed-asset record, with per-category original values
 * kept as strings and audit fields; Lombok generates accessors, equals, hashCode and toString.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class StaFixedAssetsDTO {

    private Long id;

    /**
     * Ties the record to its station.
     */
    private Long stationId;

    /**
     * 固定资产原值总值
     */
    private String originValueTotal;

    /**
     * 电子机械设备原值
     */
    private String originValueElec;

    /**
     * 自控设备原值
     */
    private String originValueAuto;

    /**
     * 辅助设备原值
     */
    private String originValueAux;

    /**
     * 提升设备原值
     */
    private String originValueHoist;

    /**
     * 其他
     */
    private String other;

    /**
     * Creator and update fields record who changed the record and when.
     */
    private Long createId;

    private LocalDateTime createTime;

    private Long updateId;

    private LocalDateTime updateTime;
}
