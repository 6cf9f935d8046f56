/*
 * Serializable staff row whose Easypoi export shows name, phone, sexName and identityTypeName; the
 * numeric sex and identityType, the org and department ids, haveAccount and generateAccount stay
 * out of the sheet.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrgStaffDTO implements Serializable {

    private Long id;

    @Excel(name = "姓名", width = 20)
    private String name;

    @Excel(name = "联系电话", width = 20)
    private String contractPhone;

    private Integer sex;

    @Excel(name = "性别", width = 20)
    private String sexName;

    private Integer identityType;

    @Excel(name = "身份类型", width = 20)
    private String identityTypeName;

    private Integer orgType;

    private Long depId;

    private Long orgId;

    private Integer haveAccount;

    private Boolean generateAccount;

}
