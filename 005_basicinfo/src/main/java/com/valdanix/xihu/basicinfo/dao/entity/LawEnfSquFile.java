/*
 * Row model for BASIC_LAW_ENF_SQU_FILE: file metadata attached to a record through lawEnfSquId,
 * with an Integer type column.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_LAW_ENF_SQU_FILE
 */
@Data
@TableName("BASIC_LAW_ENF_SQU_FILE")
public class LawEnfSquFile implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "FID")
    private String fid;

    @TableField(value = "FILE_ID")
    private String fileId;

    @TableField(value = "FILE_NAME")
    private String fileName;

    /**
     * fileSize may be null when the column is empty, so unboxing it to a long directly would
     * throw.
     */
    @TableField(value = "FILE_SIZE")
    private Long fileSize;

    /**
     * lawEnfSquId is a Long. LawEnforcementSquadron keys its rows by objectid, mapped to column
     * OBJECTID rather than ID.
     */
    @TableField(value = "LAW_ENF_SQU_ID")
    private Long lawEnfSquId;

    @TableField(value = "SEA_WEEDFS_MASTER_URL")
    private String seaWeedfsMasterUrl;

    @TableField(value = "SUFFIX")
    private String suffix;

    @TableField(value = "TYPE")
    private Integer type;
}
