/*
 * Document page row that exports district name, file classification name and createName as Excel
 * columns; the matching ids are not exported.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Data;

@Data
public class RiverDocumentPage {

    private Integer districtId;

    @Excel(name = "所属区域", width = 20)
    private String districtName;

    private Long fileClassifyId;

    @Excel(name = "文件分类", width = 20)
    private String fileClassifyName;

    @Excel(name = "上传人", width = 20)
    private String createName;

    private Long id;

}
