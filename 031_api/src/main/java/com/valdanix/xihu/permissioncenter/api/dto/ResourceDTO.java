package com.valdanix.xihu.permissioncenter.api.dto;

import java.util.List;

import lombok.Data;

/**
 * 资源（菜单）树节点
 */
@Data
public class ResourceDTO {
    /**
     * 资源id
     */
    private Long id;
    /**
     * 资源编码
     */
    private String code;
    /**
     * 资源名称
     */
    private String name;
    /**
     * 图标
     */
    private String icon;
    /**
     * 路由地址
     */
    private String url;
    /**
     * 父节点id，0为顶层
     */
    private Long parentId;
    /**
     * 父节点路径，如 /0/5/
     */
    private String parentPath;
    /**
     * 类型 1-菜单 2-子菜单 3-操作
     */
    private Integer type;
    /**
     * 排序
     */
    private Long orderIndex;
    /**
     * 是否开放 1-开放
     */
    private Long isOpen;
    /**
     * 是否订阅 1-已订阅
     */
    private Long isSubscribe;
    /**
     * 子节点
     */
    private List<ResourceDTO> children;
}
