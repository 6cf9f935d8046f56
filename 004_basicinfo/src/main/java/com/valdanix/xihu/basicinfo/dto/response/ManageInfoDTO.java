/*
 * Carries one river-management record as a flat response object with no logic of its own; Lombok
 * @Data generates its getters, setters, equals, hashCode and toString from these fields.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * <p>
 * 河道管理信息表 文件接受DTO
 * </p>
 *
 */
@Data
public class ManageInfoDTO {
    private Long id;
    private Long entityId;
    /**
     * 业务类型
     */
    private BusinessTypeEnum type;
    /**
     * 主管单位id
     */
    private Long mainOrgId;
    /**
     * Each organisation id field has a matching name field; the two are set separately, and
     * nothing here keeps them in step.
     */
    private String mainOrgName;

    /**
     * 责任人单位id
     */
    private Long dutyOrgId;
    private String dutyOrgName;

    /**
     * 管理部门id
     */
    private Long manageDepartmentId;
    private String manageDepartmentName;

    /**
     * 承包单位id
     */
    private Long contractId;
    private String contractName;
    /**
     * 承包单位电话
     */
    private String contractPhone;

    /**
     * 河道综合安全管理负责人
     */
    private String securityManager;

    /**
     * 综合安全管理负责人联系方式
     */
    private String securityManagerContract;
    /**
     * 应急抢险物资存放点
     */
    private String emeSupLocation;

    /**
     * 应急抢险物资存放点坐标
     */
    private String emeSupLat;
    /**
     * Longitude pairs with emeSupLat above; both coordinates are held as text, not numbers.
     */
    private String emeSupLon;

    /**
     * These are audit fields: creation and last-update times, then the ids of who created and last
     * updated the record.
     */
    private LocalDateTime createTime;
    private LocalDateTime updateTime;
    private Long createId;
    private Long updateId;
    private String remark;

    private String dutyPerson;
    private String dutyPersonPhone;
    private String contractPerson;

    private String cleaner;
    private String cleanerPhone;
}
