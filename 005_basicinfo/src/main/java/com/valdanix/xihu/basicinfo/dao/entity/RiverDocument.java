/*
 * Maps BASIC_RIVER_DOCUMENT rows through MyBatis-Plus: a file record linked to a river. It holds
 * the file id, name, URL and suffix, the classification id and name, the creator id and name, and
 * the division and district values.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_RIVER_DOCUMENT
 */
@Data
@TableName("BASIC_RIVER_DOCUMENT")
public class RiverDocument implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "FILE_ID")
    private String fileId;

    @TableField(value = "CREATE_NAME")
    private String createName;

    @TableField(value = "FILE_NAME")
    private String fileName;

    @TableField(value = "FILE_URL")
    private String fileUrl;

    /**
     * divisionId is a String, while createId, fileClassifyId and riverId are Longs, so queries
     * match division values as text.
     */
    @TableField(value = "DIVISION_ID")
    private String divisionId;

    @TableField(value = "DISTRICT_NAME")
    private String districtName;

    @TableField(value = "FILE_CLASSIFY_ID")
    private Long fileClassifyId;

    @TableField(value = "FILE_CLASSIFY_NAME")
    private String fileClassifyName;

    @TableField(value = "CREATE_ID")
    private Long createId;

    @TableField(value = "SUFFIX")
    private String suffix;

    @TableField(value = "RIVER_ID")
    private Long riverId;
}
