/*
 * Maps BASIC_DICTIONARY entries; each row belongs to one dictionary type through dicTypeId and
 * pairs a name with a value. The database generates the key (IdType.AUTO), and IS_DELETED makes
 * deletes logical.
 */
package com.valdanix.xihu.asiangames.application.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 数据字典
 */
@Data
@TableName("BASIC_DICTIONARY")
@ApiModel(value = "Dictionary对象", description = "数据字典")
public class Dictionary implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "字典类型id")
    @TableField("DIC_TYPE_ID")
    private Long dicTypeId;

    @ApiModelProperty(value = "名称")
    @TableField("NAME")
    private String name;

    /**
     * value is a String column, so any numeric meaning has to be parsed by the code that reads it.
     */
    @ApiModelProperty(value = "值")
    @TableField("VALUE")
    private String value;

    @TableField("IS_DELETED")
    @TableLogic
    private Integer isDeleted;
}
