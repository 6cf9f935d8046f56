/*
 * MyBatis-Plus entity mapping one row of the BASIC_RIVER table. Lombok generates accessors,
 * constructors and a builder, and the Swagger annotations describe each column for the API
 * documentation. The two timestamps are marked for automatic filling rather than being set by
 * callers.
 */
package com.valdanix.xihu.basicinfo.dao.entity.pushData;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.time.LocalDateTime;

@Data
@TableName(value = "BASIC_RIVER")
@ApiModel(value="River对象", description="河道信息")
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class PushRiver implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database generates this key, so leave it null on insert; MyBatis-Plus writes the
     * generated value back afterwards.
     */
    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectId;

    @ApiModelProperty(value = "河道名称")
    @TableField("NAME")
    private String name;

    @ApiModelProperty(value = "河道编码")
    @TableField("CODE")
    private String code;

    /**
     * The level code and its name are stored as separate columns, and nothing here keeps them
     * consistent.
     */
    @ApiModelProperty(value = "河道等级")
    @TableField("RIVER_LEVEL")
    private Integer riverLevel;

    @ApiModelProperty(value = "河道等级名称")
    @TableField("RIVER_LEVEL_NAME")
    private String riverLevelName;

    @ApiModelProperty(value = "河道起点")
    @TableField("START_POINT")
    private String startPoint;

    @ApiModelProperty(value = "河道终点")
    @TableField("STOP_POINT")
    private String stopPoint;

    @ApiModelProperty(value = "河道长度")
    @TableField("LENGTH")
    private Double length;

    @ApiModelProperty(value = "水域面积")
    @TableField("WATER_AREA")
    private Double waterArea;

    /**
     * Same pairing as the level: the id and name are independent columns.
     */
    @ApiModelProperty(value = "片区id")
    @TableField("DISTRICT_ID")
    private Integer districtId;

    @ApiModelProperty(value = "片区名称")
    @TableField("DISTRICT_NAME")
    private String districtName;

    @ApiModelProperty(value = "控制级别")
    @TableField("CONTROL_QUA")
    private Integer controlQua;

    /**
     * Marked for filling only on insert, so later updates leave it unchanged.
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * Marked for filling on both insert and update, so it tracks the latest write.
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

}
