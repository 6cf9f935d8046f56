/*
 * Request body for one warning level of an index. Validation requires id, indexCode and warnLevel,
 * while the level name and both score bounds may be absent.
 */
package com.valdanix.xihu.index.api.dto.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/**
 * 预警等级配置
 *
 */
@Data
@ApiModel("预警等级配置")
public class IndexWarnLevelConfigRequest {

    @ApiModelProperty("主键")
    @NotNull(message = "主键不能为空！")
    private Long id;

    @ApiModelProperty("指数编码")
    @NotEmpty(message = "指数编码不能为空！")
    private String indexCode;

    @ApiModelProperty("预警等级")
    @NotNull(message = "预警等级不能为空！")
    private Integer warnLevel;

    @ApiModelProperty("预警等级名称")
    private String warnLevelName;

    /**
     * Together with maxScore, bounds the score range that maps to this level; either bound may be
     * null.
     */
    @ApiModelProperty("得分下限")
    private Double minScore;

    @ApiModelProperty("得分上限")
    private Double maxScore;
}
