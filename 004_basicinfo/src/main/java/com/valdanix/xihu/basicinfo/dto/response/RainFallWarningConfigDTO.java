/*
 * Threshold entry that pairs an Integer minute with a Double value.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class RainFallWarningConfigDTO {

    private Integer minute;

    private Double value;

}
