/*
 * Serializable data holder with accessors, equals, hashCode and toString from Lombok's @Data; its
 * five Long fields hold ids and orders, and all the rest are Strings.
 */
package com.valdanix.xihu.thirdpart.api.dto.acs;

import java.io.Serializable;

import lombok.Data;

@Data
public class LineListDTO implements Serializable {
    private Long objectId;
    private Long id;
    private Long riversId;
    private String riversName;
    private String dataStats;
    private Long lineOrder;
    private Long pointOrder;
    private String lineName;
    private String lineK;
    private String pointName;
    /**
     * Coordinates are kept as text in three longitude/latitude pairs plus x and y, so nothing here
     * parses them or checks their range.
     */
    private String longitude;
    private String gpsLng;
    private String gdLng;
    private String latitude;
    private String gpsLat;
    private String gdLat;
    private String x;
    private String y;
    private String depthEnd;
    private String collectTime;
    private String createDate;
    private String list;
    private String pickDate;
}
