/*
 * Serializable Lombok data holder for one line of a collection, with its ids, batch, order, name,
 * creation date and start and end coordinates; @Data generates its accessors, equals, hashCode and
 * toString.
 */
package com.valdanix.xihu.thirdpart.api.dto.acs;

import java.io.Serializable;

import lombok.Data;

@Data
public class CollectBaseLineDTO implements Serializable {

    private Long objectId;
    private Long id;
    private Long riversId;
    private String batchId;

    private Long collectId;
    private Long lineOrder;
    private String lineLong;
    private String lineName;
    /**
     * Each end point carries both a GPS longitude/latitude pair and an X/Y pair, all held as
     * strings.
     */
    private String startGpsLng;
    private String startGpsLat;
    private String startX;
    private String startY;
    private String endGpsLng;
    private String endGpsLat;
    private String endX;
    private String endY;
    private String createDate;

}
