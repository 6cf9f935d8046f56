/*
 * Maps one row of BASIC_URB_MAN_STA_FILE, attaching a file (FILE_ID, text) to an urban management
 * station (URB_MAN_STA_ID) with an integer TYPE that distinguishes kinds of attachment.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_URB_MAN_STA_FILE
 */
@Data
@TableName("BASIC_URB_MAN_STA_FILE")
public class UrbManStaFile implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "FILE_ID")
    private String fileId;

    @TableField(value = "TYPE")
    private Integer type;

    @TableField(value = "URB_MAN_STA_ID")
    private Long urbManStaId;
}
