/*
 * Page row that exports district name, longitude and latitude as Excel columns; districtId, id and
 * longitudeAndlatitude are not exported.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Data;

@Data
public class RiverPanoramaPage {

    private Long districtId;

    @Excel(name = "所属区域", width = 20)
    private String districtName;

    @Excel(name = "经度", width = 20)
    private String longitude;

    @Excel(name = "纬度", width = 20)
    private String latitude;

    private String longitudeAndlatitude;

    private Long id;

}
