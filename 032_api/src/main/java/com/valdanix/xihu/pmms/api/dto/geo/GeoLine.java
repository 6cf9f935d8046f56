package com.valdanix.xihu.pmms.api.dto.geo;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 多线
 */
@Data
@NoArgsConstructor
public class GeoLine {

    // 坐标系
    private Integer wkid;

    // [ [ [x1, y1], [x2, y2], [x3, y3] ], ... ]
    private double[][][] paths;

}
