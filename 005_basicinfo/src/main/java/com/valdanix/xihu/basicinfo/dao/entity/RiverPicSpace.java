/*
 * Maps BASIC_RIVER_PIC_SPACE rows through MyBatis-Plus: one picture record per row. Each row holds
 * river, category, type and district codes with their stored display names, plus the file name,
 * suffix and size, picture columns, and creator and updater ids.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_RIVER_PIC_SPACE
 */
@Data
@TableName("BASIC_RIVER_PIC_SPACE")
public class RiverPicSpace implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    /**
     * Like category and categoryName, type and typeName, and district and districtName, bargeForm
     * and bargeFormName are separate stored columns. Nothing in this class keeps a code and its
     * name in step.
     */
    @TableField(value = "BARGE_FORM")
    private String bargeForm;

    @TableField(value = "BARGE_FORM_NAME")
    private String bargeFormName;

    @TableField(value = "CATEGORY")
    private Integer category;

    @TableField(value = "CREATE_ID")
    private Long createId;

    @TableField(value = "DISTRICT")
    private Integer district;

    @TableField(value = "DISTRICT_NAME")
    private String districtName;

    /**
     * isEdited and isUsed are Integer flags rather than booleans, so null and any other number
     * pass through unchanged.
     */
    @TableField(value = "IS_EDITED")
    private Integer isEdited;

    @TableField(value = "IS_USED")
    private Integer isUsed;

    @TableField(value = "PIC")
    private String pic;

    @TableField(value = "RIVER_ID")
    private Long riverId;

    @TableField(value = "TYPE")
    private Integer type;

    @TableField(value = "UPDATE_ID")
    private Long updateId;

    @TableField(value = "FILE_NAME")
    private String fileName;

    @TableField(value = "SUFFIX")
    private String suffix;

    @TableField(value = "FILE_SIZE")
    private Long fileSize;

    @TableField(value = "PICURL")
    private String picurl;

    @TableField(value = "CATEGORY_NAME")
    private String categoryName;

    @TableField(value = "TYPE_NAME")
    private String typeName;
}
