/*
 * Maps only the OBJECTID and NAME columns of BASIC_ENV_SANITATION_OFFICE, and the database
 * generates the key.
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
 * 环卫所档案
 */
@Data
@TableName("BASIC_ENV_SANITATION_OFFICE")
@ApiModel(value = "EnvSanitationOffice对象", description = "环卫所档案")
public class EnvSanitationOffice implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * No logic-delete field is declared, so MyBatis-Plus deletes on this entity remove rows
     * physically.
     */
    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    @ApiModelProperty(value = "名称")
    @TableField("NAME")
    private String name;
}
