/*
 * Holds a vehicle's ids, code, type, online state and position, with latitude and longitude kept
 * as Strings rather than numbers.
 */
package com.valdanix.xihu.basicinfo.dto;

import lombok.Data;

@Data
public class VehicleLocationDTO {

    private Long id;

    private String code;

    private String name;

    private Long objectId;

    private String vehicleType;

    private Integer onlineState;

    private String latitude;

    private String longitude;

}
