/*
 * Maps ASIAN_PROJECT_FILE, which links a project by projectId to one file-service id with an
 * attachment type. Keys are input ids tied to ASIAN_PROJECT_FILE_SEQ, and deletes are logical
 * through IS_DELETED.
 */
package com.valdanix.xihu.asiangames.application.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.KeySequence;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * 亚运项目附件
 */
@Data
@TableName("ASIAN_PROJECT_FILE")
@KeySequence("ASIAN_PROJECT_FILE_SEQ")
@ApiModel(value = "AsianProjectFile对象", description = "亚运项目附件")
public class AsianProjectFile implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    @ApiModelProperty(value = "项目id")
    @TableField("PROJECT_ID")
    private Long projectId;

    @ApiModelProperty(value = "附件类型")
    @TableField("TYPE")
    private Integer type;

    /**
     * fileId is a String holding the file-service id, unlike the Long fileId on
     * AsianProjectFileDTO.
     */
    @ApiModelProperty(value = "文件id")
    @TableField("FILE_ID")
    private String fileId;

    @TableField("IS_DELETED")
    @TableLogic
    private Integer isDeleted;

    /**
     * Only a create time is kept, because the table has no update time column.
     */
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;
}
