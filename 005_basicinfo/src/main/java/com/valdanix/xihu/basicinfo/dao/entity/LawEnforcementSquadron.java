/*
 * Minimal row model for BASIC_LAW_ENFORCEMENT_SQUADRON holding only a key and a name.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_LAW_ENFORCEMENT_SQUADRON
 */
@Data
@TableName("BASIC_LAW_ENFORCEMENT_SQUADRON")
public class LawEnforcementSquadron implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The key column is OBJECTID, not ID, and AUTO lets the database generate it on insert.
     */
    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    @TableField(value = "NAME")
    private String name;
}
