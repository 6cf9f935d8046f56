/*
 * Holds one community person-in-charge record. Lombok @Data generates its accessors, and the
 * @NotNull rules on chargeType and communityId apply only when bean validation runs on it.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

/**
 * <p>
 * 社区负责人
 * </p>
 */

@Data
public class CommunityChargeDTO {

    private Long chargeId;

    /**
     * 负责人类型名称
     */
    private String chargeName;

    /**
     * 姓名
     */
    private String name;

    /**
     * 联系电话
     */
    private String telephone;

    /**
     * 负责人类型
     */
    @NotNull(message = "负责人类型不能为空!")
    private Integer chargeType;

    /**
     * 社区id
     */
    @NotNull(message = "社区id不能为空!")
    private Long communityId;

    /**
     * 同一社区多个负责人
     */
    private List<CommunityChargeDTO> communityChargeDTOS;

}
