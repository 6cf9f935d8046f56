/*
 * Stand-in for the data-transfer service's manhole water-level message (com.valdanix.dts.common.dto.ManHoleWaterLevelDTO), which no registry serves:
 * only the members this tree calls.
 */
package com.valdanix.dts.common.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ManHoleWaterLevelDTO implements Serializable {

    private List<ManHoleInnerService> services;
}
