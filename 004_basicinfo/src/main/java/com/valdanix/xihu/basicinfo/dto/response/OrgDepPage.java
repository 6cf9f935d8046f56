/*
 * Department page row; Easypoi exports only code, name and orgName as 20-wide columns, while the
 * id, parent and coordinate fields stay out of the sheet.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Data;

@Data
public class OrgDepPage {
    private Long id;

    @Excel(name = "部门编码", width = 20)
    private String code;

    @Excel(name = "部门名称", width = 20)
    private String name;

    private Long orgId;

    @Excel(name = "所属单位", width = 20)
    private String orgName;

    private Long parentId;

    private String parentName;

    private String parentIdPath;

    private String longitude;

    private String latitude;

}
