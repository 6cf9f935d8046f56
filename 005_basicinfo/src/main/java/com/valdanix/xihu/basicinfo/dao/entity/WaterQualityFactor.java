/*
 * Maps a BASIC_WATER_QUALITY_FACTOR row: a database-generated id, a name and a creation time.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.time.LocalDateTime;
import lombok.Data;

/**
 * BASIC_WATER_QUALITY_FACTOR
 */
@Data
@TableName("BASIC_WATER_QUALITY_FACTOR")
public class WaterQualityFactor implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    /**
     * FieldFill.INSERT marks this field for the MyBatis-Plus meta-object handler to set on insert;
     * updates leave it untouched.
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField(value = "NAME")
    private String name;
}
