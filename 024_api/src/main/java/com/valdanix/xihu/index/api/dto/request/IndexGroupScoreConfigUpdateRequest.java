/*
 * Wraps the factor-group score configs for one batch update; @NotEmpty fails a null or empty list,
 * and with no @Valid the elements' constraints are not cascaded.
 */
package com.valdanix.xihu.index.api.dto.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotEmpty;

/**
 * 更新请求
 *
 */
@Data
@ApiModel("指数批量更新")
public class IndexGroupScoreConfigUpdateRequest {

    @NotEmpty(message = "因子分组配置列表不能为空！")
    @ApiModelProperty("更新列表")
    private List<IndexGroupScoreConfigRequest> updates;
}
