/*
 * Holds one river's facility quantities (bank lengths, bank areas, slow-lane size,
 * sign/railing/gauge counts) as a MyBatis-Plus entity for table BASIC_RIVER_FACILITIES_INFO.
 * Lombok generates accessors, equals/hashCode, both constructors and a builder, and Swagger
 * annotations describe each field for the API docs.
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
 * <p>
 * 河道设施量信息
 * </p>
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@TableName("BASIC_RIVER_FACILITIES_INFO")
@ApiModel(value = "RiverFacilitiesInfo对象", description = "河道设施量信息")
public class RiverFacilitiesInfo implements Serializable {

    /**
     * Keep this fixed so serialized instances stay readable across rebuilds.
     */
    private static final long serialVersionUID = 1L;

    /**
     * AUTO leaves the key to the database's auto-increment; the field is null before insert and
     * MyBatis-Plus writes the generated value back afterwards.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    /**
     * Links the row to a river by its ID only; nothing here checks that the river exists.
     */
    @ApiModelProperty(value = "河道")
    @TableField("RIVER_ID")
    private Long riverId;

    /**
     * Total, hard and natural lengths are stored independently; the entity keeps no sum relation
     * between them.
     */
    @ApiModelProperty(value = "驳岸总长度")
    @TableField("BARGE_LENGTH_TOTAL")
    private Double bargeLengthTotal;

    @ApiModelProperty(value = "驳岸硬质长度")
    @TableField("BARGE_LENGTH_HARD")
    private Double bargeLengthHard;

    @ApiModelProperty(value = "驳岸自然岸线长度")
    @TableField("BARGE_LENGTH_NATURE")
    private Double bargeLengthNature;

    @ApiModelProperty(value = "河岸硬化面积")
    @TableField("BANK_AREA_HARDENING")
    private Double bankAreaHardening;

    @ApiModelProperty(value = "驳岸形式")
    @TableField("BARGE_FORM")
    private String bargeForm;

    @ApiModelProperty(value = "河岸绿地面积")
    @TableField("BANK_AREA_GREEN_SPACE")
    private Double bankAreaGreenSpace;

    @ApiModelProperty(value = "慢行道长度")
    @TableField("SLOW_ROAD_LENGTH")
    private Double slowRoadLength;

    @ApiModelProperty(value = "慢行道宽度")
    @TableField("SLOW_ROAD_WIDTH")
    private Double slowRoadWidth;

    @ApiModelProperty(value = "慢行道面积")
    @TableField("SLOW_ROAD_AREA")
    private Double slowRoadArea;

    /**
     * Counts use Long, so null means "not recorded" rather than zero.
     */
    @ApiModelProperty(value = "慢行道桥涵栈道个数")
    @TableField("SLOW_ROAD_BRIDGE_CULVERT")
    private Long slowRoadBridgeCulvert;

    @ApiModelProperty(value = "警示牌个数")
    @TableField("WARNING_SIGN")
    private Long warningSign;

    @ApiModelProperty(value = "栏杆个数")
    @TableField("RAILING")
    private Long railing;

    @ApiModelProperty(value = "水尺个数")
    @TableField("DRAFT")
    private Long draft;

    @ApiModelProperty(value = "其他保障服务")
    @TableField("OTHER_PROTECTION_SERVICE")
    private String otherProtectionService;

    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * Marked for auto-fill on both insert and update, unlike createTime.
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    @ApiModelProperty(value = "排序字段")
    @TableField("ORDER_FIELD")
    private Long orderField;


}
