/*
 * Factor row with a caller-assigned objectid. FactorEnum's type values 1, 4, 5, 6 and 8 are
 * objectids of this table, so the enum and these rows must agree.
 */
package com.valdanix.xihu.waterenv.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 水质评价因子
 */
@Data
@TableName("XIHU_FACTOR")
public class XihuFactor implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "OBJECTID", type = IdType.INPUT)
    private Long objectid;

    /** 因子名称 */
    @TableField("NAME")
    private String name;

    /** 为 0 时数值越小越好，否则越大越好 */
    @TableField("BIG_SMALL")
    private Long bigSmall;

}
