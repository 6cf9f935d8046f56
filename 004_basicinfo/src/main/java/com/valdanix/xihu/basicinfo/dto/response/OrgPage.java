package com.valdanix.xihu.basicinfo.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * Unit page row; the Easypoi export writes name, typeName, legalPerson and contractPhone as
 * columns, so the type appears in a sheet only as its typeName text.
 */
@Data
public class OrgPage {

    private Long id;

    @Excel(name = "单位名称", width = 20)
    private String name;

    private Integer type;

    @Excel(name = "单位类型", width = 20)
    private String typeName;

    @Excel(name = "法人代表", width = 20)
    private String legalPerson;

    /**
     * Has no annotation, so contractName is left out of exports even though contractPhone is
     * included.
     */
    private String contractName;

    @Excel(name = "联系电话", width = 20)
    private String contractPhone;

    private String longitude;

    private String latitude;

    private Long orderField;

    private String thirdId;

    private LocalDateTime createTime;

}
