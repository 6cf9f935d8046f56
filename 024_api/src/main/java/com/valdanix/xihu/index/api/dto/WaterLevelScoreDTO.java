/*
 * Holds one water-level station's scoring result on a river: the reading, its trend, its reference
 * levels and its score. Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.valdanix.xihu.index.api.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 河道水位结果
 *
 */
@Data
@ApiModel("水位得分数据")
public class WaterLevelScoreDTO {

    @ApiModelProperty("河道id")
    private Long riverId;

    @ApiModelProperty("水位站id")
    private Long waterLevelId;

    @ApiModelProperty("水位值")
    private BigDecimal realValue;

    @ApiModelProperty("变化 -1下降 0 不变 1 上升")
    private Integer change;

    @ApiModelProperty("五十年水位")
    private BigDecimal fiftyYearValue;

    @ApiModelProperty("常水位")
    private BigDecimal commonValue;

    /**
     * A Double, unlike the BigDecimal level fields.
     */
    @ApiModelProperty("得分")
    private Double score;
}
