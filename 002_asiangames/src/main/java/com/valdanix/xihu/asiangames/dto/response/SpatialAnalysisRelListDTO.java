/*
 * Groups the related records found by a spatial analysis under one entity type code, with one list
 * per type.
 */
package com.valdanix.xihu.asiangames.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * @description: 空间分析相关联表 数据
 */
@Data
public class SpatialAnalysisRelListDTO {
    @ApiModelProperty(value = "实体类型")
    private Integer entityType;
    @ApiModelProperty(value = "相关的数据")
    private List<SpatialAnalysisRelDTO> rels;
}
