/*
 * Paged counterpart of WarningInfoListRequest with the same filters, extending SearchBase; because
 * callSuper is false, equals and hashCode ignore the fields inherited from SearchBase.
 */
package com.valdanix.xihu.ewc.api.dto;

import com.valdanix.xihu.ewc.api.SearchBase;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 预警主体查询条件，起止时间均作用于开始时间
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WarningInfoPageRequest extends SearchBase {
    //主体id
    private Long entityId;
    //主体id列表
    private List<Long> entityIdList;
    //主体类型
    private List<Integer> entityType;
    //预警类型
    private Integer warningType;
    //状态 1-持续中 0-已解除
    private Integer status;
    private LocalDateTime startTime;
    private LocalDateTime endTime;
    //消息级别
    private Integer msgLevel;
}
