/*
 * Request body for saving an index score config. Bean Validation rejects it with the given
 * messages when id is null, or when name or indexCode is null or empty.
 */
package com.valdanix.xihu.index.api.dto.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/**
 * 指数配置
 *
 */
@Data
@ApiModel("指数配置")
public class IndexScoreConfigRequest {

    @ApiModelProperty("主键")
    @NotNull(message = "主键不能为空！")
    private Long id;

    @ApiModelProperty("名称")
    @NotEmpty(message = "指数名称不能为空！")
    private String name;

    @ApiModelProperty("指数编码")
    @NotEmpty(message = "指数编码不能为空！")
    private String indexCode;

    /**
     * A fraction, for example 0.25 for a quarter share.
     */
    @ApiModelProperty("比例,小数")
    private Double per;

    @ApiModelProperty("备注说明")
    private String memo;
}
