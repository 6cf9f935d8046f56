/*
 * Maps BASIC_RIVER_ECO_FACILITIES_PIC rows through MyBatis-Plus; each row pairs a
 * database-generated id with a facilitiesRecId.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_RIVER_ECO_FACILITIES_PIC
 */
@Data
@TableName("BASIC_RIVER_ECO_FACILITIES_PIC")
public class RiverEcoFacilitiesPic implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    /**
     * Loaded as a bare Long value. Joining it to the record it names is up to the queries that use
     * it.
     */
    @TableField(value = "FACILITIES_REC_ID")
    private Long facilitiesRecId;
}
