/*
 * Response carrier pairing hydId, hydName and hydCode with its own id, nullable Double threshold
 * levels and warningUpper/warningLower bounds; Lombok @Data generates accessors.
 */
package com.valdanix.xihu.hms.api.dto.response;

import lombok.Data;

@Data
public class DataEarlyWarningDTO {
    private Long id;
    private Long hydId;
    private String hydName;
    private String hydCode;
    private Double securityThreshold;
    private Double warningThreshold;
    private Double dangerThreshold;
    private Double fiftyThreshold;
    private Double sixtyThreshold;
    private Double eightyThreshold;
    private Double warningUpper;
    private Double warningLower;

}
