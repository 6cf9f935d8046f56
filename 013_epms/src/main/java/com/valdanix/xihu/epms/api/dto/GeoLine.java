package com.valdanix.xihu.epms.api.dto;

import lombok.Data;

/**
 * ArcGis线实体
 *
 */
@Data
public class GeoLine {

    /**
     *空间参考id
     */
    private Integer wkid;
    /**
     * 折线拐点 paths:[[[118.66487001499998,31.707810557000124],[],]]
     */
    private double[][][] paths;


}
