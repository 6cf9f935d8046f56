/*
 * Describes one score item that ties a factor group to an index and factor, with a weight and a
 * note; Bean Validation requires the name and all three codes.
 */
package com.valdanix.xihu.index.api.dto.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotEmpty;

/**
 * 得分项配置
 *
 */
@Data
@ApiModel("得分项(因子分组)配置")
public class IndexGroupScoreConfigRequest {

    /**
     * Not validated, so it may be null.
     */
    @ApiModelProperty("主键")
    private Long id;

    @ApiModelProperty("名称")
    @NotEmpty(message = "得分因子名称不能为空！")
    private String name;

    @ApiModelProperty("指数编码")
    @NotEmpty(message = "指数编码不能为空！")
    private String indexCode;

    @NotEmpty(message = "因子编码不能为空！")
    @ApiModelProperty("因子编码")
    private String factorCode;

    @NotEmpty(message = "因子分组编码不能为空！")
    @ApiModelProperty("因子分组编码")
    private String factorGroupCode;

    /**
     * Not validated, so null or values outside 0 to 1 pass; a value of 0.3 stands for 30%.
     */
    @ApiModelProperty("比例,小数")
    private Double per;

    @ApiModelProperty("备注说明")
    private String memo;
}
