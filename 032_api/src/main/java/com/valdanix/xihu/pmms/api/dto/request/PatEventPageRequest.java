/*
 * Search criteria for paging patrol events, adding filters for staff, event state, submit status,
 * type, organisation and river to the fields inherited from SearchBase.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import com.valdanix.xihu.pmms.api.SearchBase;

import lombok.Data;

/**
 * 巡查事件条件搜索
 */
@Data
public class PatEventPageRequest extends SearchBase {

    /**
     * 巡查人员Id
     */
    private Long staffId;

    /**
     * 事件状态
     */
    private Integer state;

    /**
     * 提交状态
     */
    private Integer isSubmit;

    /**
     * 事件类型
     */
    private Integer type;

    private Long orgId;

    private Long riverId;
}
