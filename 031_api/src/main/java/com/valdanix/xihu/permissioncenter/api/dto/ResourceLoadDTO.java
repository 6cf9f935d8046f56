package com.valdanix.xihu.permissioncenter.api.dto;

import java.util.List;

import lombok.Data;

/**
 * 菜单文件中的一个顶层菜单
 */
@Data
public class ResourceLoadDTO {
    /**
     * 资源编码
     */
    private String key;
    /**
     * 图标
     */
    private String icon;
    /**
     * 名称
     */
    private String title;
    /**
     * 子菜单
     */
    private List<ResourceMenuDTO> menu;
}
