package com.valdanix.xihu.permissioncenter.api;

import javax.validation.constraints.NotEmpty;

import java.util.List;

import lombok.Data;

/**
 * 批量删除请求
 */
@Data
public class BatchDeleteRequest {
    /**
     * 待删除的id列表
     */
    @NotEmpty(message = "删除的id列表不能为空")
    private List<Long> ids;
}
