/*
 * Plain data holder for one reservoir overview record, bundling identifiers, location,
 * classification, responsible organisations, photos, times, flags and division; Lombok generates
 * its accessors, equals, hashCode and toString.
 */
package com.valdanix.xihu.basicinfo.dto.response.shantangreservoir;

import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * Generated equals and hashCode compare every field, including the pics list.
 */
@Data
public class ShantangReservoirOverviewDTO {

    private Long objectid;

    private String projectCode;

    private String projectName;

    private String locationArea;

    private String riverName;

    private String locationVillage;

    private String lonLat;

    private String categoryName;

    private String projectLevelName;

    private String typeName;

    private String managerOrg;

    private String managerDepartment;

    private String dutyOrg;

    private String curingOrg;

    private String curingCylce;

    /**
     * Null until a setter assigns it, since no initialiser exists.
     */
    private List<PicSpacePage> pics;

    private LocalDateTime overTime;

    /**
     * Boxed Integer flags may stay null when unset, unlike int.
     */
    private Integer isAccept;

    private LocalDateTime acceptTime;

    private Integer isGate;

    private Integer isBackupPower;

    private String manageDepartmentName;

    private Integer bigType;

    private String panoramaUrl;

    private String tdUrl;

    private Long divisionId;

    private String divisionName;

}
