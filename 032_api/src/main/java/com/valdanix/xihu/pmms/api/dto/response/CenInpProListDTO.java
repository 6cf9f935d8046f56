/*
 * Groups center-inspection projects under one standard type code, with Lombok's @Data generating
 * the accessors and Swagger annotations describing both fields in the API docs.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * @description: 中心检查列表dto
 *
 */
@ApiModel("中心检查列表dto")
@Data
public class CenInpProListDTO {
    /**
     * Boxed Integer, so an unset type stays null rather than defaulting to zero.
     */
    @ApiModelProperty("1.共性标准 2.已整治河道标准 3.未整治河道标准")
    private Integer type;

    @ApiModelProperty("项目列表")
    private List<CenInpProDTO> proList;
}
