/*
 * Stand-in for the data-transfer service's water-level record (com.valdanix.dts.common.dto.WaterLevelResponseDTO), which no registry serves:
 * only the members this tree calls.
 */
package com.valdanix.dts.common.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class WaterLevelResponseDTO implements Serializable {

    private String STCD;

    private String STNM;

    private String STLC;

    private String TM;

    private Float Z;

    private Float X;

    private Float Y;
}
