package com.valdanix.xihu.mwms.api.dto;

import lombok.Data;

@Data
public class GeoPolygon {

    /**
     * Spatial reference id shared by every ring; null until set.
     */
    private Integer wkid;

    // rings: [[[xi,yi],[xi+1,yi+1],...,[xi,yi]],[[x3,y3],[x4,y4],...,[x3,y3]] ,...]
    // 每个环的末点与首点重合形成闭合区间, rings[0] 为外圈, 后续为空心圈
    private double[][][] rings;

}
