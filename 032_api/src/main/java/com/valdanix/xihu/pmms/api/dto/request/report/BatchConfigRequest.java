package com.valdanix.xihu.pmms.api.dto.request.report;

import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

/**
 * 批量配置请求
 */
@Data
public class BatchConfigRequest {

    /**
     * 数据ids
     */
    @NotNull(message = "ids")
    private List<Long> ids;

    /**
     * 0:解除配置;1:执行配置
     */
    @NotNull(message = "0:解除配置;1:执行配置")
    private Integer configType;
}
