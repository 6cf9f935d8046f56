package com.valdanix.xihu.basicinfo.dto.request.subscribe;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 关注订阅新增资源请求 新增
 * @param resourceId 资源id
 * @param tabIndex tab
 *
 * */
@Data
public class ResourceAttentionAddRequest {

    /**
     * 资源id
     */
    @NotNull(message = "资源id不能为空！")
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
}
