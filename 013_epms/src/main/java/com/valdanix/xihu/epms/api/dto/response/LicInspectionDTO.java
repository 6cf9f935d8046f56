/*
 * Carries one on-site inspection record with its project's name, river and contact fields, and
 * doubles as the row type for Excel export. Only fields marked @Excel become columns, under the
 * headers and widths given. Every @ExcelIgnore field is left out of the sheet but is still present
 * in the object.
 */
package com.valdanix.xihu.epms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * 现场检查单 (also the export sheet's row); findOne adds its project's fields and files.
 */
@Data
public class LicInspectionDTO {
    @ExcelIgnore
    private Long id;

    @ExcelIgnore
    private Long projectId;

    /**
     * 项目名称
     */
    @Excel(name = "项目名称", width = 20)
    private String name;

    @ExcelIgnore
    private String riverName;

    @ExcelIgnore
    private String location;

    @ExcelIgnore
    private String counterpart;

    @ExcelIgnore
    private String contacts;

    @ExcelIgnore
    private String contactInfo;

    /**
     * exportFormat writes the time into the sheet as yyyy-MM-dd HH:mm:ss text.
     */
    @Excel(name = "检查时间", width = 20, exportFormat = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime inspectTime;

    @ExcelIgnore
    private Long inspectorId;

    @Excel(name = "检查人", width = 20)
    private String inspectorName;

    @Excel(name = "检查内容", width = 30)
    private String inspection;

    /**
     * 是否有问题: 1 是
     */
    @ExcelIgnore
    private Integer problem;

    /**
     * The sheet exports this text instead of the numeric problem flag above.
     */
    @Excel(name = "是否有问题", width = 20)
    private String problemName;

    @Excel(name = "整改要求", width = 30)
    private String rectification;

    @ExcelIgnore
    private Long createId;

    @ExcelIgnore
    private String createName;

    @ExcelIgnore
    private Long updateId;

    @ExcelIgnore
    private String updateName;

    /**
     * Attached files are kept out of the export.
     */
    @ExcelIgnore
    private List<LicInspectionFileDTO> files;
}
