/*
 * Carries a single river id, held as a Double, with Lombok accessors.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import lombok.Data;

@Data
public class RiverFractureSurfaceRequest {

    /**
     * 河道id
     */
    private Double riverId;
}
