/*
 * Serializable point record; Lombok's @Data generates accessors, equals, hashCode and toString.
 */
package com.valdanix.xihu.basicinfo.dto.response.ras;

import java.io.Serializable;

import lombok.Data;

@Data
public class PointListDTO implements Serializable {
    private Long objectId;
    private Long riversId;
    private Long lineOrder;
    private Long pointOrder;
    private String yearMonth;
    /**
     * pointLong and depthEnd are held as strings, not numbers.
     */
    private String pointLong;
    private String depthEnd;
    private Integer type;
}
