/*
 * Maps BASIC_DATA_INFO rows, pairing a text code with a LocalDateTime update stamp that carries no
 * fill setting, unlike the updateTime columns elsewhere, so callers must set it themselves.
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
 * BASIC_DATA_INFO
 */
@Data
@TableName("BASIC_DATA_INFO")
public class DataInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "CODE")
    private String code;

    @TableField(value = "DATA_UPDATE_TIME")
    private LocalDateTime dataUpdateTime;
}
