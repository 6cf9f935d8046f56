/*
 * Wraps a list of water quality event configurations so they are updated in one request.
 */
package com.valdanix.xihu.index.api.dto.request;

import com.valdanix.xihu.index.api.dto.response.ScoreWatQuaEventConfDTO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotEmpty;

@Data
public class ScoreWatQuaConfigBatchUpdateRequest {
    /**
     * Validation rejects a null or zero-element list with the given message.
     */
    @ApiModelProperty(value = "更新列表")
    @NotEmpty(message = "水质事件配置列表不能为空！")
    private List<ScoreWatQuaEventConfDTO> updates;
}
