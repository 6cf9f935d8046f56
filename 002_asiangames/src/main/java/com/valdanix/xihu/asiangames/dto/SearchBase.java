/*
 * Paging base that search requests extend; subclasses inherit size and current, which start at 10
 * rows and page 1.
 */
package com.valdanix.xihu.asiangames.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel("搜索基础类")
public class SearchBase implements Serializable {

    @ApiModelProperty("每页显示条数，默认 10")
    private long size = 10;

    @ApiModelProperty("当前页 默认1")
    private long current = 1;
}
