/*
 * Row model for an EasyPOI Excel export, where each @Excel field becomes a column titled by its
 * name attribute, all with width 20; Lombok @Data supplies the accessors.
 */
package com.valdanix.xihu.pmms.api.dto.response.selfCase;

import cn.afterturn.easypoi.excel.annotation.Excel;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class SelfCaseExportDTO {


    /**
     * Nothing here computes the row number, so whoever builds the rows must set it.
     */
    @Excel(name = "序号", width = 20d)
    private Long index;

    @Excel(name = "对象类型", width = 20d)
    private String entityTypeName;

    @Excel(name = "对象名称", width = 20d)
    private String entityName;

    @Excel(name = "巡查单位", width = 20d)
    private String creatorOrgName;

    @Excel(name = "巡查人员", width = 20d)
    private String creatorName;

    @Excel(name = "发现时间", width = 20d)
    private LocalDateTime discoverTime;

    @Excel(name = "问题类型", width = 20d)
    private String parentProblemTypes;

    @Excel(name = "问题描述", width = 20d)
    private String description;

    @Excel(name = "位置", width = 20d)
    private String location;

    @Excel(name = "处理结果", width = 20d)
    private String handleResult;

    @Excel(name = "状态", width = 20d)
    private String statusName;

}
