/*
 * Holds one river management record as a plain data carrier; Lombok's @Data generates getters,
 * setters, equals, hashCode and toString for every field, and organization and department ids sit
 * beside matching name fields.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

/**
 * 功能描述：河道管理表 DTO
 */
@Data
public class RiverManageDTO{

    private Long id;

    private Long dutyOrgId;

    private Long dutyDepartmentId;

    private Long contractId;

    private String contractPhone;

    private Long riverId;

    private String securityManager;

    private String securityManagerContract;

    private String emeSupLocation;

    private String emeSupLat;

    private String emeSupLon;

    private Long mainOrgId;

    private Long manageDepartmentId;

    /**
     * The generated equals and hashCode compare name fields as well as ids, so two records with
     * equal ids but different names are unequal.
     */
    private String dutyOrgName;

    private String dutyDepartmentName;

    private String mainOrgName;

    private String manageDepartmentName;

    private String remark;

    private String contractName;
}
