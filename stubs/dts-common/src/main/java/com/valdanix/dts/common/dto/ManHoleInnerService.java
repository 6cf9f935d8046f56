/*
 * Stand-in for the data-transfer service's manhole service entry (com.valdanix.dts.common.dto.ManHoleInnerService), which no registry serves:
 * only the members this tree calls.
 */
package com.valdanix.dts.common.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class ManHoleInnerService implements Serializable {

    private ManHoleInnerData data;
}
