/*
 * Maps the OBJECTID, NAME and CREATE_TIME columns of MWMS_WAREHOUSE, and the database generates
 * the key.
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
import java.time.LocalDateTime;

/**
 * 仓库档案
 */
@Data
@TableName("MWMS_WAREHOUSE")
@ApiModel(value = "Warehouse对象", description = "仓库档案")
public class Warehouse implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    @ApiModelProperty(value = "仓库名称")
    @TableField("NAME")
    private String name;

    /**
     * createTime has no fill strategy, so it is stored only as set on the object; there is no
     * logic-delete field, so deletes are physical.
     */
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;
}
