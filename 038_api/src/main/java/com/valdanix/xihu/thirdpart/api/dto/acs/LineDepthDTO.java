/*
 * Serializable data holder whose accessors, equals, hashCode and toString come from Lombok's
 * @Data; its four fields are Long, and every other value, numeric-looking ones included, is a
 * String.
 */
package com.valdanix.xihu.thirdpart.api.dto.acs;

import java.io.Serializable;

import lombok.Data;

@Data
public class LineDepthDTO implements Serializable {

    private Long objectId;
    private Long id;
    private Long riversId;
    private Long lineOrder;
    private String yearMonth;
    private String depth;
    private String depthBase;
    private String depthDiffer;
    private String createDate;
    private String depthArea;
    private String count;
    private String countRate;
    private String sum;
    private String middle;
}
