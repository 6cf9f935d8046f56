package com.valdanix.xihu.permissioncenter.api.dto;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 保存资源的DTO，id为空时新增
 */
@Data
public class ResourceSaveDTO {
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
    @NotNull(message = "父节点id不能为空")
    private Long parentId;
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
}
