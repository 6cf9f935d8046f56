package com.valdanix.xihu.epms.api.dto;

import lombok.Data;

/**
 * ArcGis多个点位实体
 *
 */
@Data
public class GeoMulPoint {

    /**
     *空间参考id
     */
    private Integer wkid;
    /**
     * 点位坐标 points:[[118.66487001499998,31.707810557000124],[],]
     */
    private double[][] points;

}
