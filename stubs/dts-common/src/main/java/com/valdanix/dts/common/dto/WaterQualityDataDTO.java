/*
 * Stand-in for the data-transfer service's water-quality record (com.valdanix.dts.common.dto.WaterQualityDataDTO), which no registry serves:
 * only the members this tree calls.
 */
package com.valdanix.dts.common.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class WaterQualityDataDTO implements Serializable {

    private String siteId;

    private String timeStamp;

    private String PH;

    private String DDL;

    private String temp;

    private String COD;

    private String ND;

    private String ZD;

    private String RJY;
}
