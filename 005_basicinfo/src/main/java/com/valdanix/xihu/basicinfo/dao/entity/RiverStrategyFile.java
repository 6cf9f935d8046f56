/*
 * Maps BASIC_RIVER_STRATEGY_FILE rows through MyBatis-Plus: a named file for a river with its file
 * id, URL and upload time, plus the user name and the ids of the users who created and updated it.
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
 * BASIC_RIVER_STRATEGY_FILE
 */
@Data
@TableName("BASIC_RIVER_STRATEGY_FILE")
public class RiverStrategyFile implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "FILE_ID")
    private String fileId;

    @TableField(value = "FILE_URL")
    private String fileUrl;

    @TableField(value = "NAME")
    private String name;

    @TableField(value = "RIVER_ID")
    private Long riverId;

    /**
     * Unlike the auto-filled timestamps in some other entities, this field has no fill setting.
     * The caller must set it, or it stays null.
     */
    @TableField(value = "UPLOAD_TIME")
    private LocalDateTime uploadTime;

    @TableField(value = "USER_CREATE_ID")
    private Long userCreateId;

    @TableField(value = "USER_NAME")
    private String userName;

    @TableField(value = "USER_UPDATE_ID")
    private Long userUpdateId;
}
