/*
 * Response body that pairs an inventory list with a total and with counts per progress assessment,
 * in the same shape as the project list response; Lombok @Data supplies the accessors.
 */
package com.valdanix.xihu.asiangames.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * @ClassName : ProjectInventoryListDTO
 * @Desciption : 亚运分析
 */
@Data
public class ProjectInventoryListDTO {

    @ApiModelProperty("总数")
    private Integer total;

    @ApiModelProperty("进度评价总数")
    private List<ProjectAssessTotalDTO> assessTotalDTOS;

    @ApiModelProperty("清单列表")
    private List<ProjectInventoryCockpitDTO> inventoryDTOList;
}
