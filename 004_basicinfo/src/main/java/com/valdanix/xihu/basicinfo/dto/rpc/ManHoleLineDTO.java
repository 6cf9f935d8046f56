/*
 * Bundles biaoHigh, a list of water levels and warningValue, with Lombok-generated accessors.
 */
package com.valdanix.xihu.basicinfo.dto.rpc;

import java.util.List;

import lombok.Data;

@Data
public class ManHoleLineDTO {
    private Double biaoHigh;
    private List<Double> waterLevelList;
    private Double warningValue;
}
