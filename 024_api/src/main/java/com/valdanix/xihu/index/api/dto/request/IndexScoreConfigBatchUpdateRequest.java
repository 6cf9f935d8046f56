/*
 * Wraps the index score configs sent together in one batch edit; @NotEmpty fails validation for a
 * null or empty list.
 */
package com.valdanix.xihu.index.api.dto.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotEmpty;

/**
 * 编辑指数请求
 *
 */
@Data
@ApiModel("指数批量更新")
public class IndexScoreConfigBatchUpdateRequest {

    @NotEmpty(message = "指数配置列表不能为空！")
    @ApiModelProperty("更新列表")
    private List<IndexScoreConfigRequest> updates;
}
