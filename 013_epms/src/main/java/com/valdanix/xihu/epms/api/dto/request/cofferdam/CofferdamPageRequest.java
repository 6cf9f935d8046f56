/*
 * Filters for a cofferdam query that repeat the statistics request's fields on top of what
 * SearchBase carries. Here no field carries a constraint, so the dates may also be null.
 */
package com.valdanix.xihu.epms.api.dto.request.cofferdam;

import com.valdanix.xihu.epms.api.SearchBase;

import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper = false, equals and hashCode compare only the fields declared here, so two
 * requests that differ only in SearchBase's fields count as equal.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class CofferdamPageRequest extends SearchBase {
    /**
     * 河流id
     */
    private Long riverId;

    /**
     * 状态
     */
    private Integer state;

    /**
     * 权属单位名称
     */
    private String licOrgName;

    /**
     * 周边情况
     */
    private Integer aroundCity;

    /**
     * 开始日期
     */
    private LocalDateTime startDate;

    /**
     * 结束日期
     */
    private LocalDateTime endDate;

    /**
     * 拆除状态
     */
    private Integer demolitionStatus;

    /**
     * 登记到拆除台账标志
     */
    private Integer isRegistDemolition;

    /**
     * 图片更新标志
     */
    private Integer picUpdated;
}
