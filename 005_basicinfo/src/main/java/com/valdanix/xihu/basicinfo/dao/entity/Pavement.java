/*
 * Maps one row of the BASIC_PAVEMENT table through MyBatis-Plus. The row records the quantity of
 * each pavement material for one road, linked by roadId: asphalt kinds, concrete, sidewalk
 * surfaces, flat stones (fs) and side stones (ss). Lombok generates the accessors, a builder and
 * both constructors. The key is auto-incremented by the database. Because isDeleted carries
 * @TableLogic, MyBatis-Plus deletes set that flag instead of removing the row, and its generated
 * queries skip flagged rows. The fill settings leave isDeleted, createTime and updateTime to a
 * registered fill handler on insert, and updateTime also on update.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * 铺装层类
 */
@TableName("BASIC_PAVEMENT")
@ApiModel(value = "Pavement对象", description = "铺装层")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Pavement implements Serializable {

    /**
     * Java serialization compares this value when reading an object back. Keeping it fixed lets
     * older serialized instances still load after fields change, with new fields left null.
     * Changing it makes those instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    /**
     * 普通沥青（沥青面积）
     */
    @ApiModelProperty(value = "普通沥青（沥青面积）")
    @TableField("COMMON_ASPHALT")
    private Double commonAsphalt;

    /**
     * 改性沥青（沥青面积）
     */
    @ApiModelProperty(value = "改性沥青（沥青面积）")
    @TableField("CHANGE_ASPHALT")
    private Double changeAsphalt;

    /**
     * 透水沥青（沥青面积）
     */
    @ApiModelProperty(value = "透水沥青（沥青面积）")
    @TableField("WATER_ASPHALT")
    private Double waterAsphalt;

    /**
     * 砼面积
     */
    @ApiModelProperty(value = "砼面积")
    @TableField("CONCRETE_AREA")
    private Double concreteArea;


    /**
     * 普板（人行道）
     */
    @ApiModelProperty(value = "普板（人行道）")
    @TableField("GENERAL_BOARD")
    private Double generalBoard;

    /**
     * 透水砖（人行道）
     */
    @ApiModelProperty(value = "透水砖（人行道）")
    @TableField("WATER_BRICK")
    private Double waterBrick;

    /**
     * 彩板（人行道）
     */
    @ApiModelProperty(value = "彩板（人行道）")
    @TableField("COLOR_BOARD")
    private Double colorBoard;

    /**
     * 花岗岩（人行道）
     */
    @ApiModelProperty(value = "花岗岩（人行道）")
    @TableField("GRANITE")
    private Double granite;


    /**
     * 水泥砼（平石）
     */
    @ApiModelProperty(value = "水泥砼（平石）")
    @TableField("FS_CEMENT_CONCRETE")
    private Double fsCementConcrete;

    /**
     * 花岗岩（平石）
     */
    @ApiModelProperty(value = "花岗岩（平石）")
    @TableField("FS_GRANITE")
    private Double fsGranite;


    /**
     * 水泥砼（侧石）
     */
    @ApiModelProperty(value = "水泥砼（侧石）")
    @TableField("SS_CEMENT_CONCRETE")
    private Double ssCementConcrete;

    /**
     * 花岗岩（侧石）
     */
    @ApiModelProperty(value = "花岗岩（侧石）")
    @TableField("SS_GRANITE")
    private Double ssGranite;


    /**
     * 是否删除
     */
    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    /**
     * 创建时间
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * 更新时间
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    /**
     * 道路id
     */
    @ApiModelProperty(value = "道路id")
    @TableField("ROAD_ID")
    private Long roadId;


}
