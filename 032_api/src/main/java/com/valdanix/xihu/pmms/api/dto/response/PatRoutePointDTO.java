/*
 * Holds the start and end latitude and longitude of one patrol as text; Lombok generates all
 * accessors.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import lombok.Data;

@Data
public class PatRoutePointDTO {

    /**
     * 巡查开始纬度
     */
    private String sLatitude;

    /**
     * 巡查开始经度
     */
    private String sLongitude;


    /**
     * 巡查结束纬度
     */
    private String eLatitude;

    /**
     * 巡查结束经度
     */
    private String eLongitude;


}
