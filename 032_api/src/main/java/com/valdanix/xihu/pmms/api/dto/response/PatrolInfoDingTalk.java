/*
 * Groups a task name and a patrol date with that day's list of patrol work-condition records.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import java.time.LocalDate;
import java.util.List;

import lombok.Data;

@Data
public class PatrolInfoDingTalk {

    /**
     * 任务名称
     */
    private String taskName;

    /**
     * 巡河时间
     */
    private LocalDate time;

    /**
     * 巡河信息
     */
    private List<PatrolInfoDTO> patrolInfoList;
}
