/*
 * Declares no fields, so Lombok generates only equals, hashCode and toString for it.
 */
package com.valdanix.xihu.basicinfo.dto.response.monitor;

import lombok.Data;

@Data
public class MonitorDataRealDTO {

}
