package com.valdanix.xihu.basicinfo.dto.request.subscribe;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 关注资源请求
 * @param resourceId 资源id
 * @param tabIndex tab
 *
 * */
@Data
public class ResourceAttentionRequest {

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

}
