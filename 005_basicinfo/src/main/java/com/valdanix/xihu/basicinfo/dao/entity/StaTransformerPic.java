/*
 * Maps BASIC_STA_TRANSFORMER_PIC through its auto-increment ID only, so no other column of that
 * table can be read or written through this entity.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_STA_TRANSFORMER_PIC
 */
@Data
@TableName("BASIC_STA_TRANSFORMER_PIC")
public class StaTransformerPic implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;
}
