/*
 * Maps DTS_GPS_DATA rows to a bean with just a generated id and a LocalDateTime time, so
 * MyBatis-Plus statements built from it touch only those two columns.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.time.LocalDateTime;
import lombok.Data;

/**
 * DTS_GPS_DATA
 */
@Data
@TableName("DTS_GPS_DATA")
public class DtsGpsData implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "TIME")
    private LocalDateTime time;
}
