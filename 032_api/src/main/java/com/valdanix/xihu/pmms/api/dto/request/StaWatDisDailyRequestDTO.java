package com.valdanix.xihu.pmms.api.dto.request;

import com.valdanix.xihu.pmms.api.SearchBase;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * <p>
 * 泵站水动态表 查询入参
 * </p>
 */
@Data
public class StaWatDisDailyRequestDTO extends SearchBase {
    /**
     * 站ID
     */
    private Long stationId;
    /**
     * 填报时间
     */
    private LocalDateTime fillInDate;

    /**
     * 填报部门id
     */
    private Long curingOrgId;
}
