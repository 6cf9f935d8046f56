/*
 * One staff member's subscription to a resource, with an integer visit state, a visit time and a
 * data update time.
 */
package com.valdanix.xihu.basicinfo.dto.response.subscribe;

import lombok.Data;

import java.time.LocalDateTime;

@Data
public class ResourceSubscribeDTO {

    private Long id;

    private Long staffId;

    private Long resourceId;

    private Integer resourceVisitState;

    private LocalDateTime resourceVisitTime;

    private LocalDateTime dataUpdateTime;

}
