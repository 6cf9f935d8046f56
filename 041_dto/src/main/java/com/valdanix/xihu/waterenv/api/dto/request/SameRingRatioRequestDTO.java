/*
 * Holds request parameters as plain fields, with accessors, equals, hashCode and toString
 * generated by Lombok @Data.
 */
package com.valdanix.xihu.waterenv.api.dto.request;

import java.util.List;

import lombok.Data;

@Data
public class SameRingRatioRequestDTO {
    private Integer type;
    private List<String> comparativeYear;
    private Integer factorType;
    private Long stationId;
    private Integer exoprtType;
}
