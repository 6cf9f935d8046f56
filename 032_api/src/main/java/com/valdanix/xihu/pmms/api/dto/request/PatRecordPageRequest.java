/*
 * Holds patrol record query filters: river, river-care department, a start and end time window,
 * event category, patrol staff and a validity flag, plus SearchBase fields.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import com.valdanix.xihu.pmms.api.SearchBase;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class PatRecordPageRequest extends SearchBase{

    /**
     * 河道id
     */
    private Long riverId;

    /**
     * 护河部门id
     */
    private Long orgId;


    /**
     * 巡回信息开始时间
     */
    private LocalDateTime startTime;


    /**
     * 巡回信息结束时间
     */
    private LocalDateTime endTime;

    /**
     *事件类别
     */
    private Long eventCategory;

    /**
     * 巡查人员Id
     */
    private Long staffId;


    /**
     * 是否有效
     */
    private Integer isValid;

}
