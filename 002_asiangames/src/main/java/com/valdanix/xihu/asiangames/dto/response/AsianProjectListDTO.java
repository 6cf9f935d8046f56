/*
 * Response body that pairs a list of projects with a total and with counts per progress
 * assessment; Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.valdanix.xihu.asiangames.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * @ClassName : AsianProjectListDTO
 * @Desciption : 亚运分析
 */
@Data
public class AsianProjectListDTO {

    @ApiModelProperty("总数")
    private Integer total;

    /**
     * Each entry holds one assessment code, its name and its count.
     */
    @ApiModelProperty("进度评价总数")
    private List<ProjectAssessTotalDTO> assessTotalDTOS;

    @ApiModelProperty("项目列表")
    private List<AsianProjectPageDTO> pageDTOList;
}
