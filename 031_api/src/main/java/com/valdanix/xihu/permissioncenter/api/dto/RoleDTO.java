package com.valdanix.xihu.permissioncenter.api.dto;

import lombok.Data;

/**
 * 角色DTO
 */
@Data
public class RoleDTO {
    /**
     * 角色id
     */
    private Long id;
    /**
     * 角色标识
     */
    private String code;
    /**
     * 角色名称
     */
    private String name;
    /**
     * 描述
     */
    private String description;
    /**
     * 类型 1-超级管理员 2-普通角色
     */
    private Integer type;
}
