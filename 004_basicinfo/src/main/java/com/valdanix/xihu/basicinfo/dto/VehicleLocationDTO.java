package com.valdanix.xihu.basicinfo.dto;

import lombok.Data;

@Data
public class VehicleLocationDTO {

    private Integer onlineState;

    private String latitude;

    private String longitude;

}
