/*
 * Lombok-generated bean holding one parameter's name, maximum, current value and trend.
 */
package com.valdanix.xihu.ewc.api.dto;

import lombok.Data;

@Data
public class ParamData {
    private String paramName;
    private Double maxValue;
    private Double currentValue;
    private Integer trend;
}
