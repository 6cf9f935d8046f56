/*
 * Request body naming one defense task by id, with an optional relieve time.
 */
package com.valdanix.xihu.basicinfo.dto.request.defenseTask;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import javax.validation.constraints.NotNull;

import lombok.Data;

@ApiModel("防御任务处理请求")
@Data
public class DefenseTaskActionRequest {

    @ApiModelProperty("防御任务id")
    @NotNull(message = "防御任务唯一标示不能为空！")
    private Long id;

    /**
     * Carries no validation constraint, so a null relieve time passes validation.
     */
    @ApiModelProperty("防御任务解除时间")
    private LocalDateTime relieveTime;
}
