/*
 * Maps the OBJECTID and NAME columns of BASIC_VIDEO, and the database generates the key.
 */
package com.valdanix.xihu.asiangames.application.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 摄像头
 */
@Data
@TableName("BASIC_VIDEO")
@ApiModel(value = "Video对象", description = "摄像头")
public class Video implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Without a logic-delete field, MyBatis-Plus deletes on this entity are physical.
     */
    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    @ApiModelProperty(value = "名称")
    @TableField("NAME")
    private String name;
}
