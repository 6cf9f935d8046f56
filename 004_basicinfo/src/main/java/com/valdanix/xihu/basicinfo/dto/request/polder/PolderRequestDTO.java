/*
 * Holds polder data sent in a request: name, managing organisation id, contact details, string ids
 * for plan and video files, a division id, and a polygon boundary wrapped in GeoModel. Lombok's
 * @Data generates the accessors.
 */
package com.valdanix.xihu.basicinfo.dto.request.polder;

import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;

import lombok.Data;

/**
 * description: 圩区信息
 *
 */
@Data
public class PolderRequestDTO {

    private Long objectid;

    private String name;

    private Long chargeOrgId;

    private String contact;

    private String contactPhone;

    private String planFileId;

    private String videoFileId;

    private GeoModel<GeoPolygon> geometryPolygon;

    private Long divisionId;
}
