/*
 * Maps one row of BASIC_URBAN_MANAGE_STATION, keyed by the auto-increment OBJECTID, with a code,
 * name and completion year. CREATE_TIME is marked for fill on insert by the application's
 * meta-object handler.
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
 * BASIC_URBAN_MANAGE_STATION
 */
@Data
@TableName("BASIC_URBAN_MANAGE_STATION")
public class UrbanManageStation implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    @TableField(value = "CODE")
    private String code;

    /**
     * A year held as LocalDateTime, so callers store a full timestamp even when only the year is
     * meaningful.
     */
    @TableField(value = "COMPLETION_YEAR")
    private LocalDateTime completionYear;

    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField(value = "NAME")
    private String name;
}
