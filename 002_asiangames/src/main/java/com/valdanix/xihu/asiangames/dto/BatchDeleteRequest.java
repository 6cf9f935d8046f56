/*
 * Carries the ids for one batch delete; validation rejects the request when the id list is null or
 * empty.
 */
package com.valdanix.xihu.asiangames.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotEmpty;

@Data
public class BatchDeleteRequest {
    @ApiModelProperty("id列表")
    @NotEmpty(message = "id列表不能为空！")
    private List<Long> ids;
}
