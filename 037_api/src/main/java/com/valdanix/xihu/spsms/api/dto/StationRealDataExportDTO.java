/*
 * Row shape for an EasyPoi Excel sheet: each @Excel field becomes a 20-wide column headed by its
 * name.
 */
package com.valdanix.xihu.spsms.api.dto;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import lombok.Data;

@Data
public class StationRealDataExportDTO {
    /**
     * Feeds the sequence-number column, which is separate from objectId.
     */
    @Excel(name = "序号", width = 20)
    private Long id;
    @ExcelIgnore
    private Long objectId;


    @Excel(name = "站点名称", width = 20)
    private String name;
    /**
     * 内河水位
     */
    @Excel(name = "内河水位", width = 20)
    private String inlandLevel;

    /**
     * 外河水位
     */
    @Excel(name = "外河水位", width = 20)
    private String outlandLevel;

    /**
     * 闸门开度
     */
    @Excel(name = "闸门开度", width = 20)
    private String gateOpen;

    @Excel(name = "泵开启数", width = 20)
    private Integer pumpNum;

}
