/*
 * Lombok @Data holder for a site name, monitor code and accumulated value.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class RainFallMagnitudeDTO {
    private String siteName;

    private String monitorCode;

    private Double accumulateValue;

}
