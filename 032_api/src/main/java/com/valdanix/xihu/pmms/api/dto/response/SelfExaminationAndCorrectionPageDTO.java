/*
 * Represents one row of the river self-examination and correction page and also serves as an
 * EasyPoi Excel export row. Fields marked @Excel become columns headed by their Chinese names,
 * each 20 wide, while @ExcelIgnore keeps internal ids and codes out of the sheet. Some hidden
 * codes have a readable text field that is exported in their place, such as questionType with
 * questionTypeName and isSubmit with isSubmitName.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class SelfExaminationAndCorrectionPageDTO {

    /**  序号 **/
    @Excel(name = "序号", width = 20)
    private Long id;

    /**  河道id **/
    @ExcelIgnore
    private Long riverId;

    /**  河道名称 **/
    @Excel(name = "河道名称", width = 20)
    private String riverName;

    /**  任务id **/
    @ExcelIgnore
    private Long taskId;

    /**  巡查任务 **/
    @Excel(name = "巡查任务", width = 20)
    private String taskName;

    /**  巡查单位id **/
    @ExcelIgnore
    private Long curingOrgId;

    /**  巡查单位 **/
    @Excel(name = "巡查单位", width = 20)
    private String curingOrgName;

    /**  巡查人员id **/
    @ExcelIgnore
    private Long staffId;

    /**  巡查人员 **/
    @Excel(name = "巡查人员", width = 20)
    private String staffName;

    /**  发现时间 **/
    @Excel(name = "发现时间", width = 20)
    private LocalDateTime discoverTime;

    /**  问题类型 **/
    @ExcelIgnore
    private Long questionType;

    /**  问题类型名称 **/
    @Excel(name = "问题类型", width = 20)
    private String questionTypeName;

    /**  问题描述 **/
    @Excel(name = "问题描述", width = 20)
    private String description;

    /**  问题位置 **/
    @Excel(name = "问题位置", width = 20)
    private String location;

    /**  是否处置 **/
    @ExcelIgnore
    private Integer disposal;

    /**  处理情况 **/
    @Excel(name = "处理情况", width = 20)
    private String disposalContent;

    /**  是否提交 **/
    @ExcelIgnore
    private Integer isSubmit;

    /**  是否提交 是/否 **/
    @Excel(name = "是否提交", width = 20)
    private String isSubmitName;

}
