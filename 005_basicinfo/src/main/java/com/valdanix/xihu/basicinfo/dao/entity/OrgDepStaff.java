/*
 * Link row in BASIC_ORG_DEP_STAFF pairing departmentId with staffId. OrgStaff also carries its own
 * depId, so the two can disagree unless writers update both.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_ORG_DEP_STAFF
 */
@Data
@TableName("BASIC_ORG_DEP_STAFF")
public class OrgDepStaff implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "DEPARTMENT_ID")
    private Long departmentId;

    @TableField(value = "STAFF_ID")
    private Long staffId;
}
