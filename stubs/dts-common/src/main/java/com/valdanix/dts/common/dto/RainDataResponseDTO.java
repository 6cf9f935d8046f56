/*
 * Stand-in for the data-transfer service's rainfall record (com.valdanix.dts.common.dto.RainDataResponseDTO), which no registry serves:
 * only the members this tree calls.
 */
package com.valdanix.dts.common.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class RainDataResponseDTO implements Serializable {

    private String STCD;

    private String STNM;

    private String STLC;

    private String TM;

    private Float DRP;

    private Float X;

    private Float Y;
}
