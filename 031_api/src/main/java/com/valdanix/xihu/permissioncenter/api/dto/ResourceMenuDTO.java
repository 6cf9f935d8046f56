package com.valdanix.xihu.permissioncenter.api.dto;

import java.util.List;

import lombok.Data;

/**
 * 菜单文件中的子菜单或操作
 */
@Data
public class ResourceMenuDTO {
    /**
     * 资源编码，以 -add、-edit、-delete、-export 结尾的为操作
     */
    private String key;
    /**
     * 名称
     */
    private String title;
    /**
     * 路由地址
     */
    private String url;
    /**
     * 下级
     */
    private List<ResourceMenuDTO> sub;
}
