package com.valdanix.xihu.basicinfo.dto.request.subscribe;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 收藏资源检索条件请求 新增
 * @param resourceId 资源id
 * @param tabIndex tab
 * @param tabIndexShow tab名称
 * @param searchCriteria 检索条件
 * @param searchCriteriaShow 检索名称
 *
 * */
@Data
public class ResourceCollectionAddRequest {

    /**
     * 资源id
     */
    @NotNull(message = "资源id")
    private Long resourceId;

    /**
     * tab序号
     */
    @NotEmpty(message = "tab序号不能为空！")
    private String tabIndex;

    /**
     * tab序号显示
     */
    private String tabIndexShow;

    /**
     * 检索条件
     */
    private String searchCriteria;

    /**
     * 检索条件显示
     */
    private String searchCriteriaShow;
}
