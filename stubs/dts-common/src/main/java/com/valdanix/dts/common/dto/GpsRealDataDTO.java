/*
 * Stand-in for the data-transfer service's vehicle GPS record (com.valdanix.dts.common.dto.GpsRealDataDTO), which no registry serves:
 * only the members this tree calls.
 */
package com.valdanix.dts.common.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class GpsRealDataDTO implements Serializable {

    private String carPlate;

    private String state;

    private String lng;

    private String lat;
}
