package com.valdanix.xihu.basicinfo.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Data;

@Data
public class OrgPage {

    private Long id;

    @Excel(name = "单位名称", width = 20)
    private String name;

    @Excel(name = "单位类型", width = 20)
    private String typeName;

}
