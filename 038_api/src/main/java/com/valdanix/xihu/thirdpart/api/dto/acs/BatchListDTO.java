/*
 * One collection batch from the river collection service; id is the numeric key while batchId is
 * the batch's text number, and the boxed year and month stay null when the reply omits them.
 */
package com.valdanix.xihu.thirdpart.api.dto.acs;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 数据采集批次
 */
@Data
public class BatchListDTO implements Serializable {

    @ApiModelProperty("批次ID")
    private Long id;
    @ApiModelProperty("批次编号")
    private String batchId;
    @ApiModelProperty("名称")
    private String name;
    @ApiModelProperty("描述")
    private String desc;
    @ApiModelProperty("创建时间")
    private String createDate;
    @ApiModelProperty("年")
    private Integer year;
    @ApiModelProperty("月")
    private Integer month;
}
