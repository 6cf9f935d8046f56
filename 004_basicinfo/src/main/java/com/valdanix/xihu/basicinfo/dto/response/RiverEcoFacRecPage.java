/*
 * Paged list row for ecological facility records that also serves as an EasyPOI export bean.
 * Annotated fields become 20-wide columns, while ids, the district code and the picture count are
 * left out of the sheet.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import lombok.Data;

@Data
public class RiverEcoFacRecPage {

    @ExcelIgnore
    private Long objectid;

    @ExcelIgnore
    private Long riverId;

    @Excel(name = "河道",width = 20.0)
    private String riverName;

    @Excel(name = "片区",width = 20.0)
    private String districtName;

    @ExcelIgnore
    private Long facilitiesId;

    @Excel(name = "生态设施",width = 20.0)
    private String facilitiesName;

    @Excel(name = "单位",width = 20.0)
    private String unit;

    @Excel(name = "数量",width = 20.0)
    private Long amount;

    @Excel(name = "规格",width = 20.0)
    private String specifications;

    /**
     * The sheet shows the 片区 text from districtName, not this numeric district.
     */
    @ExcelIgnore
    private Integer district;

    @ExcelIgnore
    private Integer picCount;

    private Long orderField;

}
