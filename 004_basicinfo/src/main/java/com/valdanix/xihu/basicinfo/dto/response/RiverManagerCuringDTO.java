/*
 * Carries one maintenance arrangement as a response object: the owning, responsible and
 * maintaining organizations, contract details, a date-time range, staff and boat counts, the duty
 * safety contact, and where emergency supplies are kept, with coordinates held as strings.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * Lombok's generated equals and hashCode compare every field, so two instances match only when all
 * values match, not just the id.
 */
@Data
public class RiverManagerCuringDTO {
    private Long id;

    /**组织id*/
    private Long mainOrgId;

    /**负责单位*/
    private Long dutyOrgId;

    /**养管单位id*/
    private Long ManageDepartmentId;

    /**合同id*/
    private Long contractId;

    /**合同电话*/
    private String contractPhone;

    /**养护组织id*/
    private Long orgId;

    /**开始日期*/
    private LocalDateTime startDate;

    /**结束日期*/
    private LocalDateTime endDate;

    /**附件id*/
    private String demandFileId;

    /**安全员人数*/
    private Long personNum;

    /**水鳖数量*/
    private Long boatNum;

    /**值班信息--安全管理员*/
    private String securityManager;

    /**值班信息--安全管理员电话*/
    private String securityManagerContract;

    /**应急物资存放处*/
    private String emeSupLocation;

    /**应急物资存放处纬度*/
    private String emeSupLat;
    /**应急物资存放处经度*/
    private String emeSupLon;
}
