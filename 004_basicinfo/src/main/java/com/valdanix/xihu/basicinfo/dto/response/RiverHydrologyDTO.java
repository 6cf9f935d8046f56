/*
 * River hydrology entry with coordinates and objectid, listing its pictures both as ids and as
 * RiverHydrologyPicDto details.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.util.List;

import lombok.Data;

@Data
public class RiverHydrologyDTO {

    private List<RiverHydrologyPicDto> pictures;

    private List<String> picIds;

    private Long riverId;

    private String longitude;

    private String latitude;

    private Long objectid;

}
