/*
 * Holds one row of an EasyPoi spreadsheet export of ponding points: each @Excel field becomes a
 * column headed by its name, 20 units wide, and @ExcelIgnore fields stay off the sheet.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import lombok.Data;

@Data
public class PondingPointExportDTO {


    @Excel(name = "序号",width = 20)
    private Long objectid;

    @Excel(name = "名称",width = 20)
    private String name;

    @Excel(name = "所在道路",width = 20)
    private String belongRoad;

    @Excel(name = "经度",width = 20)
    private String longitude;

    @Excel(name = "纬度", width = 20)
    private String latitude;

    /**
     * Ids stay off the sheet; the division and community names below are exported in their place.
     */
    @ExcelIgnore
    private Long divisionId;

    @ExcelIgnore
    private Long communityId;

    @Excel(name = "所在镇街",width = 20)
    private String divisionName;

    @Excel(name = "所在社区",width = 20)
    private String communityName;

    @ExcelIgnore
    private Integer status;

    @ExcelIgnore
    private Long polderId;

    @Excel(name = "所在圩区",width = 20)
    private String polderName;
}
