package com.valdanix.xihu.basicinfo.dto.request;

import lombok.Data;

@Data
public class RiverHydrologyRequest {
    /**
     * Holds one river id, typed Double, for a hydrology request.
     */
    private Double riverId;
}
