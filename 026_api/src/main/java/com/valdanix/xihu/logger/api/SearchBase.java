/*
 * Paging and sorting parameters for searches: page size defaults to 10, current page defaults to
 * 1, and two arrays name the columns to sort ascending and descending.
 */
package com.valdanix.xihu.logger.api;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

@Data
@ApiModel(value = "搜索基础类")
public class SearchBase implements Serializable {

    @ApiModelProperty(value = "每页显示条数，默认 10")
    private long size = 10;
    /**
     * 当前页
     */
    @ApiModelProperty(value = "当前页 默认1")
    private long current = 1;

    /**
     * Left null when unset, so no ordering is imposed by default.
     */
    @ApiModelProperty(value = "SQL 排序 ASC 数组")
    private String[] ascs;

    /**
     * SQL 排序 DESC 数组
     */
    @ApiModelProperty(value = "SQL 排序 DESC 数组")
    private String[] descs;
}
