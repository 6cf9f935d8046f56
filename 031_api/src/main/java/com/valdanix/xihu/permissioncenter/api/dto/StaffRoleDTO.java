package com.valdanix.xihu.permissioncenter.api.dto;

import lombok.Data;

/**
 * 人员与其角色
 */
@Data
public class StaffRoleDTO {
    /**
     * 关系id（按角色查当日登录人员时为人员id）
     */
    private Long id;
    /**
     * 人员id
     */
    private Long staffId;
    /**
     * 角色id
     */
    private Long roleId;
    /**
     * 角色标识
     */
    private String roleCode;
    /**
     * 角色名称
     */
    private String roleName;
    /**
     * 角色描述
     */
    private String roleDescription;
    /**
     * 角色类型 1-超级管理员
     */
    private Integer roleType;
}
