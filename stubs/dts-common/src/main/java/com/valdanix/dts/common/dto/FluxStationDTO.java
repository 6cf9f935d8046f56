/*
 * Stand-in for the data-transfer service's flow-station record (com.valdanix.dts.common.dto.FluxStationDTO), which no registry serves:
 * only the members this tree calls.
 */
package com.valdanix.dts.common.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class FluxStationDTO implements Serializable {

    private String code;

    private String name;

    private String TM;

    private Double Xx;

    private Double Yy;
}
