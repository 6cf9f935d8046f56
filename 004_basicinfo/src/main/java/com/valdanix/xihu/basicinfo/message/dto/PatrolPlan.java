/*
 * Implements Serializable so it can be written by Java serialization; the all-args constructor
 * takes entityId, orgId, startDate and endDate in field order.
 */
package com.valdanix.xihu.basicinfo.message.dto;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 养护巡查计划消息：养护对象、养护单位与计划起止时间
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PatrolPlan implements Serializable {

    private Long entityId;

    private Long orgId;

    private LocalDateTime startDate;

    private LocalDateTime endDate;

}
