/*
 * Holds id, entityId and a longitudeAndLatitude string.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class RiverPanoramaDTO2 {

    private String longitudeAndLatitude;

    private Long id;

    private Long entityId;

}
