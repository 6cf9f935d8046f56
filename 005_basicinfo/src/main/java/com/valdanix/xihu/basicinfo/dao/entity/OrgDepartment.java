/*
 * Row model for BASIC_ORG_DEPARTMENT, a department under an org. parentId names the direct parent,
 * and parentIdPath stores a path string beside it.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_ORG_DEPARTMENT
 */
@Data
@TableName("BASIC_ORG_DEPARTMENT")
public class OrgDepartment implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "CODE")
    private String code;

    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    @TableField(value = "LATITUDE")
    private String latitude;

    @TableField(value = "LONGITUDE")
    private String longitude;

    @TableField(value = "NAME")
    private String name;

    @TableField(value = "ORG_ID")
    private Long orgId;

    @TableField(value = "PARENT_ID")
    private Long parentId;

    /**
     * parentIdPath is not derived from parentId here, so moving a department means rewriting both.
     */
    @TableField(value = "PARENT_ID_PATH")
    private String parentIdPath;
}
