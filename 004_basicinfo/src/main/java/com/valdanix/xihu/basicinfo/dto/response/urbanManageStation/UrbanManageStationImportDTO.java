/*
 * Excel import row: easypoi matches sheet columns to these fields by the header names, and the
 * completion year arrives as a String.
 */
package com.valdanix.xihu.basicinfo.dto.response.urbanManageStation;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Data;

@Data
public class UrbanManageStationImportDTO {

    @Excel(name = "编码", width = 20)
    private String code;

    @Excel(name = "建成年份", width = 20)
    private String completionYear;

    @Excel(name = "名称", width = 20)
    private String name;

}
