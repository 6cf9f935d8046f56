/*
 * Maps one row of the BASIC_ROAD table to a Java object through MyBatis-Plus, with each field
 * bound to its column by an explicit name. Lombok generates the accessors, equals/hashCode, a
 * builder and both constructors, so instances can be built field by field or all at once. Swagger
 * annotations label the fields for the API documentation. The id is generated by the database,
 * rows are deleted logically through IS_DELETED, and the two timestamps plus the delete flag are
 * filled automatically by MyBatis-Plus.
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
 * 道路信息 实体对象
 *
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName("BASIC_ROAD")
@ApiModel(value = "Road对象", description = "道路基础信息")
public class Road implements Serializable {

    /**
     * Keep this value unchanged unless the serialized form changes incompatibly, or existing
     * serialized instances will fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With IdType.AUTO the database assigns the key, so leave this null on insert; MyBatis-Plus
     * writes the generated value back after the insert.
     */
    @ApiModelProperty("主键")
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("道路名称")
    @TableField(value = "NAME")
    private String name;

    @ApiModelProperty("起止点")
    @TableField(value = "START_END_POINT")
    private String startEndPoint;

    /**
     * Holds a dictionary code rather than readable text, so callers must look the number up to
     * display the level.
     */
    @ApiModelProperty("道路等级（字典形式）")
    @TableField(value = "ROAD_LEVEL")
    private Integer roadLevel;

    @ApiModelProperty("管理等级（字典形式）")
    @TableField(value = "MANAGE_LEVEL")
    private Integer manageLevel;

    /**
     * Kept as a String, so no date format is enforced here.
     */
    @ApiModelProperty("建成年月")
    @TableField(value = "BUILD_TIME")
    private String buildTime;


    @ApiModelProperty("路长")
    @TableField(value = "ROAD_LENGTH")
    private Double roadLength;

    @ApiModelProperty("平石长度")
    @TableField(value = "FLAT_STONE_LENGTH")
    private Double flatStoneLength;

    @ApiModelProperty("侧石长度")
    @TableField(value = "SIDE_STONE_LENGTH")
    private Double sideStoneLength;

    /**
     * A String, unlike the Double lengths and areas, so width values cannot be summed or compared
     * numerically without parsing.
     */
    @ApiModelProperty("路宽")
    @TableField(value = "ROAD_WIDE")
    private String roadWide;

    @ApiModelProperty("断面形式")
    @TableField(value = "SECTION_FORM")
    private String sectionForm;

    @ApiModelProperty("总面积")
    @TableField(value = "AREA")
    private Double area;

    @ApiModelProperty("道路面积")
    @TableField(value = "ROAD_AREA")
    private Double roadArea;

    @ApiModelProperty("路面标高（基准点）")
    @TableField(value = "GRADLE_ELEVATION")
    private String gradleElevation;

    @ApiModelProperty("随路桥梁")
    @TableField(value = "ROAD_FOLLOW")
    private String roadFollow;

    /**
     * Holds only the organisation's id; the name has to be joined or looked up elsewhere.
     */
    @ApiModelProperty("建设单位")
    @TableField(value = "BUILD_ORG_ID")
    private Long buildOrgId;

    @ApiModelProperty("改建时间及主要内容")
    @TableField(value = "CHANGE_CONTENT")
    private String changeContent;

    @ApiModelProperty("备注")
    @TableField(value = "REMARK")
    private String remark;

    @ApiModelProperty("车行道（车道）")
    @TableField(value = "VEHICLE_LANE")
    private Double vehicleLane;

    @ApiModelProperty("人行道（车道）")
    @TableField(value = "FOOT_LANE")
    private Double footLane;

    @ApiModelProperty("慢车道（车道）")
    @TableField(value = "SLOW_LANE")
    private Double slowLane;

    @ApiModelProperty("快车道（车道）")
    @TableField(value = "FAST_LANE")
    private Double fastLane;

    @ApiModelProperty("沥青面积")
    @TableField(value = "ASPHAT_AREA")
    private Double asphatArea;

    @ApiModelProperty("砼面积")
    @TableField(value = "CONCRETE_AREA")
    private Double concreteArea;

    @ApiModelProperty("盲道面积")
    @TableField(value = "BLIND_AREA")
    private Double blindArea;

    @ApiModelProperty("盲道长度")
    @TableField(value = "BLIND_LENGTH")
    private Double blindLength;

    @ApiModelProperty("人行道（道路结构）")
    @TableField(value = "RC_FOOT_LANE")
    private String rcFootLane;

    @ApiModelProperty("慢车道（道路结构）")
    @TableField(value = "RC_SLOW_LANE")
    private String rcSlowLane;

    @ApiModelProperty("快车道（道路结构）")
    @TableField(value = "RC_FAST_LANE")
    private String rcFastLane;

    @ApiModelProperty("快车道（弯沉值）")
    @TableField(value = "WC_FAST_LANE")
    private String wcFastLane;

    @ApiModelProperty("慢车道（弯沉值）")
    @TableField(value = "WC_SLOW_LANE")
    private String wcSlowLane;

    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    /**
     * FieldFill.INSERT sets this only on insert, and INSERT_UPDATE below refreshes updateTime on
     * every update, both via the registered fill handler.
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    @ApiModelProperty("排序字段")
    @TableField(value = "ORDER_FIELD")
    private Long orderField;

}
