/*
 * Wraps a batch of warning configuration records; @NotEmpty rejects a null or empty list.
 */
package com.valdanix.xihu.ewc.api.dto;

import javax.validation.constraints.NotEmpty;

import java.util.List;

import lombok.Data;

@Data
public class DataWarningConfigBatchSaveRequest {

    @NotEmpty(message = "预警等级列表不能为空！")
    private List<DataWarningConfigDTO> saves;
}
