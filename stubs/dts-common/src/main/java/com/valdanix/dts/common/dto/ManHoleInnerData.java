/*
 * Stand-in for the data-transfer service's manhole level reading (com.valdanix.dts.common.dto.ManHoleInnerData), which no registry serves:
 * only the members this tree calls.
 */
package com.valdanix.dts.common.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class ManHoleInnerData implements Serializable {

    private String imei;

    private Double waterLevel;

    private String eventTime;
}
