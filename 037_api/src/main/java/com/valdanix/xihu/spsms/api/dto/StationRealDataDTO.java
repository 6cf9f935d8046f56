/*
 * Groups a station's water levels and gate opening, all kept as strings, with its pump count and a
 * list of per-pump status.
 */
package com.valdanix.xihu.spsms.api.dto;

import java.util.List;

import lombok.Data;

@Data
public class StationRealDataDTO {
    private Long objectId;
    /**
     * 泵站名称
     */
    private String name;

    private String dataCode;

    /**
     * 内河水位
     */
    private String inlandLevel;

    /**
     * 外河水位
     */
    private String outlandLevel;

    /**
     * 闸门开度
     */
    private String gateOpen;

    /**
     * Stored on its own and not computed from pumpRealDataList here.
     */
    private Integer pumpNum;

    private List<PumpRealDataDTO> pumpRealDataList;
}
