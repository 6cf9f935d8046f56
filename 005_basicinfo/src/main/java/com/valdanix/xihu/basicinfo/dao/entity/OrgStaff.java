/*
 * Row model for BASIC_ORG_STAFF: a person with a phone, org and department links, account flags,
 * and coded sex and identity type stored with their display names.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_ORG_STAFF
 */
@Data
@TableName("BASIC_ORG_STAFF")
public class OrgStaff implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "CONTRACT_PHONE")
    private String contractPhone;

    @TableField(value = "HAVE_ACCOUNT")
    private Integer haveAccount;

    @TableField(value = "NAME")
    private String name;

    /**
     * generateAccount is a Boolean while haveAccount is an Integer. They are separate columns, and
     * neither is derived from the other.
     */
    @TableField(value = "GENERATE_ACCOUNT")
    private Boolean generateAccount;

    @TableField(value = "DEP_ID")
    private Long depId;

    @TableField(value = "SEX")
    private Integer sex;

    @TableField(value = "IDENTITY_TYPE")
    private Integer identityType;

    @TableField(value = "ORG_TYPE")
    private Integer orgType;

    @TableField(value = "ORG_ID")
    private Long orgId;

    /**
     * sexName and identityTypeName are stored beside sex and identityType, so changing a code
     * means updating its name too.
     */
    @TableField(value = "SEX_NAME")
    private String sexName;

    @TableField(value = "IDENTITY_TYPE_NAME")
    private String identityTypeName;
}
