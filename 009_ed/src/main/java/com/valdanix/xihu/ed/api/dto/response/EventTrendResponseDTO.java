/*
 * Response body carrying an event trend's time unit code and its list of values; Lombok's @Data
 * generates the accessors.
 */
package com.valdanix.xihu.ed.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class EventTrendResponseDTO {


    @ApiModelProperty("数据类型 1.小时 2.天")
    private Integer dataUnitType;

    @ApiModelProperty("数据集合")
    private List<EventTrendValueDTO> dataList;
}
