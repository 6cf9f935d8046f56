/*
 * Holds four alarm counts for a current-status summary; Lombok @Data generates the accessors,
 * equals, hashCode and toString.
 */
package com.valdanix.xihu.ed.api.dto.response;

import lombok.Data;

@Data
public class CurrentStatisticDTO {
    /**
     * 处置中的告警数量
     */
    private Long handlingNum;
    /**
     * 待处置的告警数量
     */
    private Long waitHandleNum;
    /**
     * 紧急的告警数量
     */
    private Long emergencyNum;
    /**
     * 处置超时的告警数量
     */
    private Long overdueNum;
}
