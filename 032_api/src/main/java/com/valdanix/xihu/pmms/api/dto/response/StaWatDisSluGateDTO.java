/*
 * Holds one sluice gate's opening height for a daily water report, with Lombok @Data generating
 * the accessors.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import lombok.Data;

/**
 * 水情日报水闸开度
 * @ClassName StaWatDisSluGateDTO.java
 */
@Data
public class StaWatDisSluGateDTO {

    private Long id;

    /**
     * 闸门开度
     */
    private Double heightOpen;

    /**
     * Id of the parent daily report record.
     */
    private Long watDisDailyId;

    /**
     * 闸门id
     */
    private Long sluiceGateId;

    private String sluiceGateName;

}
