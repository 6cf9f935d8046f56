/*
 * MyBatis-Plus entity for rows of BASIC_DIVISION, with OBJECTID as its key. Unlike the station and
 * flux entities, it names no KeySequence or IdType, so its ids follow the global MyBatis-Plus id
 * setting. isDeleted is a plain column with no logic-delete annotation.
 */
package com.valdanix.xihu.hms.dao.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModelProperty;
import java.io.Serializable;
import lombok.Data;

/**
 * 行政区划
 */
@Data
@TableName("BASIC_DIVISION")
public class Division implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "OBJECTID")
    private Long objectid;

    @ApiModelProperty("名称")
    @TableField("NAME")
    private String name;

    @ApiModelProperty("要素类型")
    @TableField("ELEMENT_TYPE")
    private Integer elementType;

    @ApiModelProperty("是否删除")
    @TableField("IS_DELETED")
    private Integer isDeleted;
}
