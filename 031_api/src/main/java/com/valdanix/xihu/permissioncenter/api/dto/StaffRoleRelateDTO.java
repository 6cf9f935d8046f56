package com.valdanix.xihu.permissioncenter.api.dto;

import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

/**
 * 人员与角色关联DTO
 */
@Data
public class StaffRoleRelateDTO {
    /**
     * 人员id
     */
    @NotNull(message = "人员id不能为空")
    private Long staffId;
    /**
     * 角色id列表
     */
    @NotNull(message = "角色列表不能为空")
    private List<Long> roleIds;
}
