/*
 * Identifies a collected resource search by a required resource id and a non-empty tab index, plus
 * optional search criteria text.
 */
package com.valdanix.xihu.basicinfo.dto.request.subscribe;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class ResourceCollectionRequest {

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
     * 检索条件
     */
    private String searchCriteria;
}
