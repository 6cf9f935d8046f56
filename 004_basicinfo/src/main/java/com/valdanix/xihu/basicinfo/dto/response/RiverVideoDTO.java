/*
 * Location and ids of a river video point, with coordinates kept as strings.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class RiverVideoDTO {

    private String longitude;

    private String latitude;

    private Long objectid;

    private Long riverId;

}
