/*
 * MyBatis-Plus mapping of one BASIC_APPLICATION_MANAGE row with an auto-increment ID.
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
 * BASIC_APPLICATION_MANAGE
 */
@Data
@TableName("BASIC_APPLICATION_MANAGE")
public class ApplicationManage implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "FILE_ID")
    private String fileId;

    /**
     * Has no fill attribute, so the insert handler leaves openTime as the caller set it.
     */
    @TableField(value = "OPEN_TIME")
    private LocalDateTime openTime;

    @TableField(value = "TYPE")
    private Integer type;

    /**
     * VERSION_NO is text, so versions compare as strings; for example, "10" sorts before "9".
     */
    @TableField(value = "VERSION_NO")
    private String versionNo;
}
