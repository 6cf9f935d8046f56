/*
 * Maps a BASIC_WAT_QUA_FAC_CAT_CNF row: a name plus two Long references, CATEGORY_ID and
 * WAT_QUA_FACTOR_ID. Both are held as plain numbers, with no mapped association.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_WAT_QUA_FAC_CAT_CNF
 */
@Data
@TableName("BASIC_WAT_QUA_FAC_CAT_CNF")
public class WatQuaFacCatCnf implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * With IdType.AUTO the database generates the key, and MyBatis-Plus writes it back into this
     * field after an insert.
     */
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "CATEGORY_ID")
    private Long categoryId;

    @TableField(value = "NAME")
    private String name;

    @TableField(value = "WAT_QUA_FACTOR_ID")
    private Long watQuaFactorId;
}
