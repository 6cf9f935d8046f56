/*
 * A string value placed at one point, given as longitude and latitude.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import lombok.Data;

/**
 * 经纬度信息
 */
@Data
public class LngLatValueDTO {
    private Double lng;
    private Double lat;
    private String value;
}
