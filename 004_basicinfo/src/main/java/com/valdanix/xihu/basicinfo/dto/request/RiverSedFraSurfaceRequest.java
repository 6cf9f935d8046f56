package com.valdanix.xihu.basicinfo.dto.request;

import lombok.Data;

@Data
public class RiverSedFraSurfaceRequest {
    /**
     * Holds one river id, typed Double, for a sediment request.
     */
    private Double riverId;
}
