package com.valdanix.xihu.basicinfo.dto.response.monitorAra;

import java.util.List;

import lombok.Data;

/**
 * &#064;description 片区
 */
@Data
public class HydrologyMonitorAreaDTO {
    /**
     * 片区ID
     */
    private Long id;

    /**
     * 片区名称
     */
    private String name;

    /**
     * 流量计
     */
    private List<FluxRealDTO>  fluxList;

    /**
     * 雨量计
     */
    private List<RainFallDataRealDTO> rainList;

    /**
     * 水位计
     */
    private List<WaterLevelDateRealDTO> waterLevelList;


}
