/*
 * Water class row with a caller-assigned objectid; name holds the class label. There is no
 * logical-delete flag, so mapper deletes remove rows.
 */
package com.valdanix.xihu.waterenv.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 水质类别（Ⅰ～劣Ⅴ）
 */
@Data
@TableName("XIHU_WATER_QUALITY_STANDARD")
public class XihuWaterQualityStandard implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "OBJECTID", type = IdType.INPUT)
    private Long objectid;

    @TableField("NAME")
    private String name;

}
