/*
 * Control cabinet of a station: a model plus a manufactor code and its display name.
 */
package com.valdanix.xihu.basicinfo.dto.response.station;

import lombok.Data;

@Data
public class StaControlCabinetDTO {

    private Long id;

    private String manufactorName;

    private String manufactor;

    private String model;

    private Long stationId;

}
