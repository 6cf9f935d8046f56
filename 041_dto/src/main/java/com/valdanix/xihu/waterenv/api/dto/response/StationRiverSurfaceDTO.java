package com.valdanix.xihu.waterenv.api.dto.response;

import lombok.Data;

/**
 * 站点所属EDCT小河流
 *
 */
@Data
public class StationRiverSurfaceDTO {
    /**
     * 站点id
     */
    private Long stationId;

    /**
     * 站点名称
     */
    private String stationName;

    /**
     * EDCT小河流id
     */
    private Long riverId;

    /**
     * EDCT小河流名称
     */
    private String riverName;

    /**
     * 地表水（杭州市内河）id
     */
    private Long surfaceId;

    /**
     * 地表水（杭州市内河）名称
     */
    private String surfaceName;
}
