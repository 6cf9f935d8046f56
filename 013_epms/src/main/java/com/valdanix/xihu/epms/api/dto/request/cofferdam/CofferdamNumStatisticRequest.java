/*
 * Request filters for counting cofferdams. The river, state, owner-unit name and integer flag
 * fields may be left null, while both dates must be present whenever the request is validated.
 */
package com.valdanix.xihu.epms.api.dto.request.cofferdam;

import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString over all nine fields.
 */
@Data
public class CofferdamNumStatisticRequest {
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
    @NotNull(message = "开始日期不能为空～")
    private LocalDateTime startDate;

    /**
     * 结束日期
     */
    @NotNull(message = "结束日期不能为空～")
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
