/*
 * Carries one river maintenance plan record for a response: identifiers, planned start and end
 * times, patrol staff and boat counts, the safety manager and their contact, the organisation name
 * and a plan flag; it only holds data and has no logic of its own.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field, so callers
 * read and set values through those accessors.
 */
@Data
public class RiverCuringDTO {
    /**
     * 主键id
     */
    private Long id;

    /**
     * 河道id
     */
    private Long riverId;

    /**
     * 河道组织id
     */
    private Long orgId;

    /**
     * 计划开始时间
     */
    private LocalDateTime startDate;

    /**
     * 计划结束时间
     */
    private LocalDateTime endDate;

    /**
     * 服务需求表
     */
    private String demandFileId;

    /**
     * 巡视护河人员数量
     */
    private Long personNum;

    /**
     * 巡视护河船只数量
     */
    private Long boatNum;

    /**
     * 巡视护河船只安全管理人员
     */
    private String securityManager;

    /**
     * 安全管理人员联系方式（手机号+,+邮箱）
     */
    private String securityManagerContract;

    /**
     * 备注
     */
    private String remark;

    /**
     * 河道组织名称
     */
    private String orgName;

    /**
     *  是否已制定养护计划 0：未制定 1：已制定
     */
    private Integer isPlan;
}
