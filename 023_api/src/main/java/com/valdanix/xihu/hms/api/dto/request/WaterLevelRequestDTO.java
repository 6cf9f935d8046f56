/*
 * Holds the filters for a water-level query: site name and code plus two separate time ranges;
 * Lombok generates the accessors, and equals/hashCode compare only the fields declared here, not
 * the inherited SearchBase ones.
 */
package com.valdanix.xihu.hms.api.dto.request;

import com.valdanix.xihu.hms.api.SearchBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @description 水情 查询条件封装
 */
@ApiModel("分页请求参数")
@Data
@EqualsAndHashCode(callSuper = false)
public class WaterLevelRequestDTO extends SearchBase {
    private Long id;

    @ApiModelProperty("站点名称")
    private String siteName;

    @ApiModelProperty("站点编码")
    private String siteCode;


    @ApiModelProperty("时间：该条件用于历史水情查询")
    private LocalDateTime dateTimestamp;

    @ApiModelProperty("时间：该条件用于历史水情查询")
    private LocalDateTime dateTimestampEnd;

    /**
     * Nothing here checks that startTime comes before endTime.
     */
    @ApiModelProperty("开始时间")
    private LocalDateTime startTime;

    @ApiModelProperty("结束时间")
    private LocalDateTime endTime;



}
