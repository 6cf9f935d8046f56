/*
 * Maps BASIC_RIVER_ORGANISMS_PIC rows through MyBatis-Plus; each row ties a text picture id to a
 * river and to a record through riverOrganismsId.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_RIVER_ORGANISMS_PIC
 */
@Data
@TableName("BASIC_RIVER_ORGANISMS_PIC")
public class RiverOrganismsPic implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "PIC_ID")
    private String picId;

    @TableField(value = "RIVER_ID")
    private Long riverId;

    /**
     * Held as a plain Long. MyBatis-Plus fills it only as a value, so loading the related record
     * takes a separate query.
     */
    @TableField(value = "RIVER_ORGANISMS_ID")
    private Long riverOrganismsId;
}
