/*
 * Carries the warning-level configs for one batch update; @NotEmpty fails a null or empty list,
 * and with no @Valid the element constraints are not cascaded.
 */
package com.valdanix.xihu.index.api.dto.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotEmpty;

/**
 * 预警等级更新请求
 *
 */
@Data
@ApiModel("预警等级批量更新")
public class IndexWarnLevelConfigBatchUpdateRequest {

    @NotEmpty(message = "预警等级列表不能为空！")
    @ApiModelProperty("更新列表")
    private List<IndexWarnLevelConfigRequest> updates;
}
