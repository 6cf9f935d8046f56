/*
 * Easypoi export row: the order number, longitude and latitude carry @Excel and become 20-wide
 * columns, while objectid has no annotation and stays out of the sheet.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Data;

@Data
public class ElevationDTO {

    @Excel(name = "序号", width = 20)
    private String orderNumber;

    private Long objectid;

    @Excel(name = "经度", width = 20)
    private String longitude;

    @Excel(name = "纬度", width = 20)
    private String latitude;

}
