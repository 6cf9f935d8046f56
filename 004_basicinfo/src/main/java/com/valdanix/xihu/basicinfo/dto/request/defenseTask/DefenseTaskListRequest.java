/*
 * Holds filters for listing defense tasks; no field is validated, so each may be null.
 */
package com.valdanix.xihu.basicinfo.dto.request.defenseTask;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class DefenseTaskListRequest {
    private Integer levelValue;
    private Integer status;
    private Integer isDiscard;
    private LocalDateTime taskTime;
}
