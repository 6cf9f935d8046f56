/*
 * Describes a station's 3D live-view record and maps it to an EasyPOI export row. Fields with
 * @Excel become named columns, and fields with @ExcelIgnore are skipped.
 */
package com.valdanix.xihu.basicinfo.dto.response.station;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import lombok.Data;

/**
 * <p>
 * 闸泵站 三维实景 输出类
 */
@Data
public class StaThreeDimenDTO {

    @Excel(name = "序号",width = 20)
    private Long id;

    @ExcelIgnore
    private Long staId;

    @Excel(name = "闸泵站名称",width = 20)
    private String staName;

    @Excel(name = "是否拥有三维")
    private String isTdName;

    @ExcelIgnore
    private String tdUrl;

    /**
     * Has neither annotation, so it gets no named export column.
     */
    private String viewAngle;
}
