/*
 * Row for a paged signboard list that also serves as an easypoi export row: only fields marked
 * @Excel become sheet columns, so ids and numeric codes stay out of the sheet.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Data;

@Data
public class RiverSignboardPage {

    private Long riverId;

    private Long objectid;

    @Excel(name = "名称", width = 20)
    private String name;

    /**
     * Not exported; districtName below carries the readable value for the sheet.
     */
    private Integer district;

    @Excel(name = "所属区域", width = 20)
    private String districtName;

    private Integer category;

    @Excel(name = "类别", width = 20)
    private String categoryName;

    @Excel(name = "经度", width = 20)
    private String longitude;

    @Excel(name = "纬度", width = 20)
    private String latitude;

    private String coordinate;

    @Excel(name = "图片数", width = 20)
    private Integer picCount;

}
