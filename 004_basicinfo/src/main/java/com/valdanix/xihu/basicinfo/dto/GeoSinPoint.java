/*
 * Point with Double x and y and an Integer wkid; several request DTOs use it as GeoModel's
 * geometry type.
 */
package com.valdanix.xihu.basicinfo.dto;

import lombok.Data;

@Data
public class GeoSinPoint {

    private Integer wkid;

    private Double x;

    private Double y;

}
