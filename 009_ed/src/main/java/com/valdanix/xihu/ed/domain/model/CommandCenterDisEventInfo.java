/*
 * Carries event, staff, department, organisation and situation ids, plus two Long time limits;
 * Lombok @Data generates the accessors.
 */
package com.valdanix.xihu.ed.domain.model;

import lombok.Data;

@Data
public class CommandCenterDisEventInfo {

    /**
     * 事件id
     */
    private Long eventId;

    private Long staffId;

    private Long depId;

    private Long orgId;

    private Long situationId;

    //任务处理时限
    private Long during;

    //结束临界时间
    private Long globleDuring;
}
