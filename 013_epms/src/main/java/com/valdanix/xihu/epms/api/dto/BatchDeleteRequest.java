/*
 * Bean validation rejects a null or empty ids list with the given message.
 */
package com.valdanix.xihu.epms.api.dto;

import java.util.List;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

/**
 * 批量删除请求
 */
@Data
public class BatchDeleteRequest {
    @NotEmpty(message = "请选择要删除的项目！")
    private List<Long> ids;
}
