/*
 * Maps a BASIC_PUBLICITY_FILE row describing one file attached to a publicity record through
 * PUBLICITY_ID. It holds the file id, name, size and suffix, two picture strings and a TYPE code,
 * with no logic.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_PUBLICITY_FILE
 */
@Data
@TableName("BASIC_PUBLICITY_FILE")
public class PublicityFile implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "FILE_ID")
    private String fileId;

    @TableField(value = "FILE_NAME")
    private String fileName;

    /**
     * A Long, so sizes beyond the int range fit; this class does not fix the unit.
     */
    @TableField(value = "FILE_SIZE")
    private Long fileSize;

    @TableField(value = "PIC")
    private String pic;

    /**
     * The PICURL column maps to the field picurl and is separate from PIC; the two are not linked
     * here.
     */
    @TableField(value = "PICURL")
    private String picurl;

    @TableField(value = "PUBLICITY_ID")
    private Long publicityId;

    @TableField(value = "SUFFIX")
    private String suffix;

    @TableField(value = "TYPE")
    private Integer type;
}
