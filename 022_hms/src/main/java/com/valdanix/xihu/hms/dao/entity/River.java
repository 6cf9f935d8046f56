/*
 * Maps one river row by name and normal water level. OBJECTID carries no IdType, so MyBatis-Plus
 * applies its globally configured id strategy.
 */
package com.valdanix.xihu.hms.dao.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModelProperty;
import java.io.Serializable;
import lombok.Data;

/**
 * 河道
 */
@Data
@TableName("BASIC_RIVER")
public class River implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "OBJECTID")
    private Long objectid;

    @ApiModelProperty("名称")
    @TableField("NAME")
    private String name;

    /**
     * Boxed, so a river without a level reads back as null, not 0.
     */
    @ApiModelProperty("常水位")
    @TableField("NORMAL_WATER_LEVEL")
    private Double normalWaterLevel;
}
