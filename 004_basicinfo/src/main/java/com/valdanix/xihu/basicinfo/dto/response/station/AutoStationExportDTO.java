/*
 * Same columns as AutoStationDTO, except the collection time is a String, so whatever text the
 * caller sets is written to the cell unchanged.
 */
package com.valdanix.xihu.basicinfo.dto.response.station;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import lombok.Data;

/**
 * 自动化管理 站点对应关系 导出
 */
@Data
public class AutoStationExportDTO {

    @ExcelIgnore
    private Long objectid;

    @Excel(name = "序号",width = 20)
    private Integer index;

    @Excel(name = "编码",width = 20)
    private String code;

    @Excel(name = "数据编码",width = 20)
    private String dataCode;

    @Excel(name = "闸泵站名称",width = 20)
    private String name;

    /**
     * The caller must format the time into text before export.
     */
    @Excel(name = "采集时间",width = 20)
    private String lastRecieveTime;

    @ExcelIgnore
    private Integer type;

    @ExcelIgnore
    private Integer isOnline;

    /**
     * Filled separately from isOnline, which stays out of the sheet.
     */
    @Excel(name = "对接情况",width = 20)
    private String isOnlineStr;

}
