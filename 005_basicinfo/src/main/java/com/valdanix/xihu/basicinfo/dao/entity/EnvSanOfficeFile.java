/*
 * Maps BASIC_ENV_SAN_OFFICE_FILE rows keyed by OBJECTID, each carrying an envSanOffId, a text
 * fileId, picDetails and an Integer type.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_ENV_SAN_OFFICE_FILE
 */
@Data
@TableName("BASIC_ENV_SAN_OFFICE_FILE")
public class EnvSanOfficeFile implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    @TableField(value = "ENV_SAN_OFF_ID")
    private Long envSanOffId;

    @TableField(value = "FILE_ID")
    private String fileId;

    @TableField(value = "PIC_DETAILS")
    private String picDetails;

    /**
     * A plain Integer with no enum, so this class does not restrict which values are stored.
     */
    @TableField(value = "TYPE")
    private Integer type;
}
