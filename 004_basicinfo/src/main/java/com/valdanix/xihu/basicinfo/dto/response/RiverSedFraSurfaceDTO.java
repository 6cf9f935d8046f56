/*
 * Entry with coordinates and objectid, listing its pictures both as picIds and as
 * RiverSedFraSurPicDto details.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.util.List;

import lombok.Data;

@Data
public class RiverSedFraSurfaceDTO {

    private List<String> picIds;

    private Long riverId;

    private List<RiverSedFraSurPicDto> pictures;

    private String longitude;

    private String latitude;

    private Long objectid;

}
