/*
 * Page row with riverId, objectid and a picNum count.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class RiverSedFraSurfacePage {

    private Long riverId;

    private Long objectid;

    private Integer picNum;

}
