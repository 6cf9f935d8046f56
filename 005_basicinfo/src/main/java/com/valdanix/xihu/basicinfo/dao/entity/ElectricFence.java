/*
 * Maps BASIC_ELECTRIC_FENCE rows into a Lombok bean with an Integer orderIndex, a Double radio, a
 * Long realPersonNum, a text scenicId, a code and a name.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_ELECTRIC_FENCE
 */
@Data
@TableName("BASIC_ELECTRIC_FENCE")
public class ElectricFence implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "ORDER_INDEX")
    private Integer orderIndex;

    @TableField(value = "RADIO")
    private Double radio;

    @TableField(value = "REAL_PERSON_NUM")
    private Long realPersonNum;

    /**
     * This id is held as a String, so ids are matched as text, and "7" and "07" count as different
     * values.
     */
    @TableField(value = "SCENIC_ID")
    private String scenicId;

    @TableField(value = "CODE")
    private String code;

    @TableField(value = "NAME")
    private String name;
}
