/*
 * Maps one row of the BASIC_RIVER_CHIEF table to a MyBatis-Plus entity and documents its fields
 * for Swagger. Lombok generates the accessors, equals/hashCode, a builder and both constructors.
 * Each row ties a river (riverId) to its city, district, town and village chief contacts, its
 * river police contact, and its billboard and display-order data. Because isDeleted carries
 * @TableLogic, MyBatis-Plus turns deletes through its mappers into updates of that column and adds
 * a not-deleted filter to generated queries, so rows stay in the table after removal. The
 * isDeleted and createTime columns use MyBatis-Plus automatic fill on insert, and updateTime on
 * both insert and update, so a fill handler, not the caller, is expected to set them.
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
 * riverChief对象
 * </p>
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName("BASIC_RIVER_CHIEF")
@ApiModel(value = "RiverChief对象", description = "")
public class RiverChief implements Serializable {

    /**
     * The UID is fixed at 1L, so Java serialization does not derive one from the class shape;
     * adding a field keeps old serialized objects readable, and the new field gets its default
     * value such as null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With IdType.AUTO the database generates this key, so leave it null when building a new
     * RiverChief for insert; after the insert MyBatis-Plus writes the generated value back into
     * this field. Update and delete by id use this column, mapped as OBJECTID, to find the row.
     */
    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    /**
     * 是否删除（逻辑删除标记）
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
     * 河道id
     */
    @ApiModelProperty("河道id")
    @TableField("RIVER_ID")
    private Long riverId;

    /**
     * 市级河长名
     */
    @ApiModelProperty("市级河长名")
    @TableField("CITY_CHIEF_NAME")
    private String cityChiefName;

    /**
     * 市级河长职务
     */
    @ApiModelProperty("市级河长职务")
    @TableField("CITY_CHIEF_DUTY")
    private String cityChiefDuty;

    /**
     * 市级副河长名
     */
    @ApiModelProperty("市级副河长名")
    @TableField("CITY_DEPUTY_CHIEF_NAME")
    private String cityDeputyChiefName;

    /**
     * 市级副河长职务
     */
    @ApiModelProperty("市级副河长职务")
    @TableField("CITY_DEPUTY_CHIEF_DUTY")
    private String cityDeputyChiefDuty;

    /**
     * 区级河长名
     */
    @ApiModelProperty("区级河长名")
    @TableField("AREA_CHIEF_NAME")
    private String areaChiefName;

    /**
     * 形状
     */
    @TableField("SHAPE")
    private String shape;

    /**
     * 区级河长职务
     */
    @ApiModelProperty("区级河长职务")
    @TableField("AREA_CHIEF_DUTY")
    private String areaChiefDuty;

    /**
     * 区级联系部门
     */
    @ApiModelProperty("区级联系部门")
    @TableField("AREA_DEPARTMENT")
    private String areaDepartment;

    /**
     * 区级联系人
     */
    @ApiModelProperty("区级联系人")
    @TableField("AREA_PEOPLE")
    private String areaPeople;

    /**
     * 区级联系人职务
     */
    @ApiModelProperty("区级联系人职务")
    @TableField("AREA_PEOPLE_DUTY")
    private String areaPeopleDuty;

    /**
     * 区级联系人电话
     */
    @ApiModelProperty("区级联系人电话")
    @TableField("AREA_PEOPLE_PHONE")
    private String areaPeoplePhone;

    /**
     * 乡镇级河长名
     */
    @ApiModelProperty("乡镇级河长名")
    @TableField("TOWN_CHIEF_NAME")
    private String townChiefName;

    /**
     * 乡镇级河长职务
     */
    @ApiModelProperty("乡镇级河长职务")
    @TableField("TOWN_CHIEF_DUTY")
    private String townChiefDuty;

    /**
     * 乡镇级河长联系电话
     */
    @ApiModelProperty("乡镇级河长联系电话")
    @TableField("TOWN_CHIEF_PHONE")
    private String townChiefPhone;

    /**
     * 乡镇级联系人
     */
    @ApiModelProperty("乡镇级联系人")
    @TableField("TOWN_PEOPLE")
    private String townPeople;

    /**
     * 乡镇级联系人电话
     */
    @ApiModelProperty("乡镇级联系人电话")
    @TableField("TOWN_PEOPLE_PHONE")
    private String townPeoplePhone;

    /**
     * 村级河长名
     */
    @ApiModelProperty("村级河长名")
    @TableField("VILLAGE_CHIEF_NAME")
    private String villageChiefName;

    /**
     * 村级河长职务
     */
    @ApiModelProperty("村级河长职务")
    @TableField("VILLAGE_CHIEF_DUTY")
    private String villageChiefDuty;

    /**
     * 村级河长联系方式
     */
    @ApiModelProperty("村级河长联系方式")
    @TableField("VILLAGE_CHIEF_PHONE")
    private String villageChiefPhone;

    /**
     * 河道警长名字
     */
    @ApiModelProperty("河道警长名字")
    @TableField("RIVER_POLLICE_PEOPLE")
    private String riverPollicePeople;

    /**
     * 河道警长联系电话
     */
    @ApiModelProperty("河道警长联系电话")
    @TableField("RIVER_POLLICE_PEOPLE_PHONE")
    private String riverPollicePeoplePhone;

    /**
     * 河长职责
     */
    @ApiModelProperty("河长职责")
    @TableField("RIVER_CHIEF_DUTY")
    private String riverChiefDuty;

    /**
     * 整治目标
     */
    @ApiModelProperty("整治目标")
    @TableField("REGULATION_TARGET")
    private String regulationTarget;

    /**
     * 监督电话
     */
    @ApiModelProperty("监督电话")
    @TableField("SUPERVISORY_PHONE")
    private String supervisoryPhone;

    /**
     * 公示牌编号
     */
    @ApiModelProperty("公示牌编号")
    @TableField("BILLBOARD_CODE")
    private String billboardCode;

    /**
     * 公示牌等级
     */
    @ApiModelProperty("公示牌等级")
    @TableField("BILLBOARD_LEVEL")
    private Integer billboardLevel;

    /**
     * 排序字段
     */
    @ApiModelProperty("排序字段")
    @TableField("ORDER_FIELD")
    private Long orderField;
}
