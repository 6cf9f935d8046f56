/*
 * Panorama record tied to an entity by a BusinessTypeEnum type and entityId, with view angle,
 * coordinates, division and district, and two URL strings.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;

import lombok.Data;

@Data
public class PanoramaDTO {

    private String longitudeAndlatitude;

    private Long id;

    private BusinessTypeEnum type;

    private Long entityId;

    private String viewAngle;

    private String longitude;

    private String latitude;

    private String divisionId;

    private String districtName;

    private String url;

    private String tdUrl;

    private String longitudeAndLatitude;

}
