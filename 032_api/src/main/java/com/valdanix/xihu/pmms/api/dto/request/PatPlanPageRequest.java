/*
 * Holds patrol plan query filters: river, organisation, staff and staff name, a date, and a
 * patrol-sheet start and end, plus a current-user flag and id.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import com.valdanix.xihu.pmms.api.SearchBase;

import java.time.LocalDate;

import lombok.Data;

@Data
public class PatPlanPageRequest extends SearchBase {

    private Long riverId;

    private Long orgId;

    /**
     * Boxed Long fields can stay null when a filter is not given.
     */
    private Long staffId;
//日期开始和结束
    private LocalDate mdate;
    //巡查表开始时间
    private LocalDate start;
    //巡查表结束时间
    private LocalDate end;
    /**
     * 当前用户查方案
     */
    private Boolean curuser;
    /**
     * 当前用户id
     */
    private Long curuserId;
    /**
     * 人员名称模糊查
     */
    private String staffName;
}
