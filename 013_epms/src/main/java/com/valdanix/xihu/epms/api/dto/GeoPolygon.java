package com.valdanix.xihu.epms.api.dto;

import lombok.Data;

/**
 * ArcGis面实体
 *
 */
@Data
public class GeoPolygon {

    /**
     *空间参考id
     */
    private Integer wkid;
    /**
     * 面位坐标 rings:[[[126.0464629999999,42.098919000000134],[],]]
     */
    private double[][][] rings;

}
