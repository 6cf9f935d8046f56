/*
 * Holds hydrology station search filters on top of SearchBase; Lombok @Data generates the
 * accessors.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.SearchBase;

import lombok.Data;

@Data
public class HydrologyStationRequestDTO extends SearchBase {

    private String objectName;
    private String stationName;
    private String deviceCode;
    private String monitorType;
    /**
     * Unset ids stay null.
     */
    private Long regionId;
    private Long divisionId;

    /**
     * 是否重点
     */
    private Integer isImportance;
}
