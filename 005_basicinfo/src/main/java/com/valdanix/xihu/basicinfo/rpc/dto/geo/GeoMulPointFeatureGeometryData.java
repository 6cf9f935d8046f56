package com.valdanix.xihu.basicinfo.rpc.dto.geo;

import lombok.Data;

@Data
public class GeoMulPointFeatureGeometryData {

    /**
     * [[x1,y1],[x2,y2],...], values as strings like the line and polygon geometry data.
     */
    private String[][] points;
}
