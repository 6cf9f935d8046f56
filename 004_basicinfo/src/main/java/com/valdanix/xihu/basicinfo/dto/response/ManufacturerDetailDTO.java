/*
 * Export row whose only Excel column is name; id is carried but not exported.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Data;

@Data
public class ManufacturerDetailDTO {

    private Long id;

    @Excel(name = "厂家名称", width = 20)
    private String name;

}
