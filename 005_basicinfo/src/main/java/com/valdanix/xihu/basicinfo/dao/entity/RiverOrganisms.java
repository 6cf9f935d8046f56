/*
 * Maps BASIC_RIVER_ORGANISMS rows through MyBatis-Plus: a river id plus the creator's id and name
 * and division and district values.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_RIVER_ORGANISMS
 */
@Data
@TableName("BASIC_RIVER_ORGANISMS")
public class RiverOrganisms implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "RIVER_ID")
    private Long riverId;

    @TableField(value = "CREATE_ID")
    private Long createId;

    @TableField(value = "CREATE_NAME")
    private String createName;

    /**
     * divisionId is text, unlike the Long river and creator ids. districtName is stored beside it,
     * and nothing here derives one from the other.
     */
    @TableField(value = "DIVISION_ID")
    private String divisionId;

    @TableField(value = "DISTRICT_NAME")
    private String districtName;
}
