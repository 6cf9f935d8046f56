package com.valdanix.xihu.pmms.api.dto.request;

import com.valdanix.xihu.pmms.api.SearchBase;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * <p>
 * 水动态月报 分页查询入参
 * </p>
 */
@Data
public class StaWatDisMonthlyPageRequest extends SearchBase {
    /**
     * 填报部门id
     */
    private Long curingOrgId;
    /**
     * 填报人id
     */
    private Long fillInStaffId;
    /**
     * 填报时间
     */
    private LocalDateTime fillInDate;
    /**
     * 状态
     */
    private Integer isSubmit;
}
