/*
 * Request body for creating a defense task: Bean Validation checks the annotated fields, and
 * Lombok's @Data generates the accessors.
 */
package com.valdanix.xihu.basicinfo.dto.request.defenseTask;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

@ApiModel("防御任务")
@Data
public class DefenseTaskCreateRequest {

    @ApiModelProperty("名称")
    @NotEmpty(message = "名称不能为空！")
    private String name;

    @ApiModelProperty("开始时间")
    @NotNull(message = "开始时间不能为空！")
    private LocalDateTime startTime;

    @ApiModelProperty("级别 values 1-4 对应1-4级")
    @NotNull(message = "级别不能为空！")
    private Integer levelValue;

    /**
     * Hidden from the generated API docs and carries no constraint, so a request may leave it
     * null.
     */
    @ApiModelProperty(value = "创建人id", hidden = true)
    private Long createId;

    /**
     * No constraint applies, so this list may be null or empty.
     */
    @ApiModelProperty("积水点id集合")
    private List<Long> pondingPointIds;

}
