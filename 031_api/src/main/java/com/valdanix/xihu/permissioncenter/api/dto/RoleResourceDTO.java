package com.valdanix.xihu.permissioncenter.api.dto;

import java.util.List;

import lombok.Data;

/**
 * 角色与资源DTO
 */
@Data
public class RoleResourceDTO {
    /**
     * 角色
     */
    private List<RoleDTO> roles;
    /**
     * 资源
     */
    private List<ResourceDTO> resourcs;
}
