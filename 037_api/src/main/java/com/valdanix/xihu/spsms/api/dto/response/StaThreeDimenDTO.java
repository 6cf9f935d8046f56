/*
 * Response row listing a station and whether it has a 3D model, shaped for API output and easypoi
 * Excel export.
 */
package com.valdanix.xihu.spsms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import lombok.Data;

@Data
public class StaThreeDimenDTO {
    /**
     * 序号
     */
    @Excel(name = "序号", width = 20)
    private Long id;
    /**
     * 泵站id
     */
    @ExcelIgnore
    private Long staId;
    /**
     * 泵站名称
     */
    @Excel(name = "闸泵站名称", width = 20)
    private String staName;
    /**
     * 类型
     */
    @ExcelIgnore
    private Integer type;
    /**
     * 是否拥有三维
     */
    @ExcelIgnore
    private Integer isTd;
    /**
     * 是否拥有三维
     */
    @Excel(name = "是否拥有三维")
    private String isTdName;
    /**
     * 三维地址
     */
    @ExcelIgnore
    private String tdUrl;
}
