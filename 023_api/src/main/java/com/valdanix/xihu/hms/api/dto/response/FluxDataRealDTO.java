/*
 * Holds one real-time flow reading per measuring site and doubles as an EasyPOI export row. Each
 * @Excel field becomes a column 20 wide under its Chinese header, while siteId is kept out of the
 * sheet by @ExcelIgnore. The monitoring time is written with the pattern yyyy-MM-dd, so its time
 * of day does not appear in the export.
 */
package com.valdanix.xihu.hms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class FluxDataRealDTO {

    /**
     * 序号
     */
    @Excel(name = "序号",width = 20)
    private Long id;
    /**
     * 站点名称
     */
    @Excel(name = "测点名称",width = 20)
    private String siteName;

    /**
     * 站点编码
     */
    @Excel(name = "测点编码",width = 20)
    private String siteCode;

    /**
     * 站点Id
     */
    @ExcelIgnore
    private Long siteId;

    /**
     * 水位
     */
    @Excel(name = "水位(m)",width = 20)
    private Double waterLevel;

    /**
     * 流量
     */
    @Excel(name = "流量(m3/s)",width = 20)
    private Double value;


    /**
     * 流速 单位 m/s
     */
    @Excel(name = "流速(m/s)",width = 20)
    private Double flowSpeed;

    /**
     * 产生时间
     */
    @Excel(name = "监测时间",width = 20,exportFormat = "yyyy-MM-dd")
    private LocalDateTime dateTimestamp;

}
