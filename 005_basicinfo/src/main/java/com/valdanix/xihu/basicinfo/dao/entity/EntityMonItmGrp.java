/*
 * Maps BASIC_ENTITY_MON_ITM_GRP rows, each linking an entityId to a groupId under its own
 * generated id. The same pair can therefore appear under several ids unless the table forbids it.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_ENTITY_MON_ITM_GRP
 */
@Data
@TableName("BASIC_ENTITY_MON_ITM_GRP")
public class EntityMonItmGrp implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "ENTITY_ID")
    private Long entityId;

    @TableField(value = "GROUP_ID")
    private Long groupId;
}
