/*
 * Holds patrol problem query filters: river, curing organisation, discovery time, patrol date,
 * problem category and a state code, alongside inherited SearchBase fields.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import com.valdanix.xihu.pmms.api.SearchBase;

import java.time.LocalDate;
import java.time.LocalDateTime;

import lombok.Data;

@Data
public class PatProblemPageRequest extends SearchBase{

    private Long riverId;
    private Long curingOrgId;
    /**
     * 发现日期
     */
    private LocalDateTime pDate;
    /**
     * 巡查开始时间
     */
    private LocalDate patrolDate;
    private Long patProblemCategoryId;
    private Integer state;


}
