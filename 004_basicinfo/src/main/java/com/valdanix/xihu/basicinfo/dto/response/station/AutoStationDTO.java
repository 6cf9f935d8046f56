/*
 * Lombok @Data bean for an easypoi Excel sheet: each @Excel field becomes a column with the given
 * header and width 20, while @ExcelIgnore fields stay on the object but are not written.
 */
package com.valdanix.xihu.basicinfo.dto.response.station;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 自动化管理 站点对应关系
 */
@Data
public class AutoStationDTO {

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
     * Held as LocalDateTime here; the export variant carries the same column as a String.
     */
    @Excel(name = "采集时间",width = 20)
    private LocalDateTime lastRecieveTime;

    @ExcelIgnore
    private Integer type;

    @ExcelIgnore
    private Integer isOnline;

    /**
     * The sheet shows this text, not isOnline; nothing here derives one from the other.
     */
    @Excel(name = "对接情况",width = 20)
    private String isOnlineStr;

}
