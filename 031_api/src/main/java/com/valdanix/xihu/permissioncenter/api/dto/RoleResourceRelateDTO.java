package com.valdanix.xihu.permissioncenter.api.dto;

import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

/**
 * 角色与资源关联DTO
 */
@Data
public class RoleResourceRelateDTO {
    /**
     * 角色id
     */
    @NotNull(message = "角色id不能为空")
    private Long roleId;

    /**
     * 菜单id
     */
    @NotNull(message = "菜单列表不能为空")
    private List<Long> resourceIds;
}
