/*
 * Maps rows of the BASIC_FLOOD_CONTROL_KEY_POINT table to an entity that MyBatis-Plus persists,
 * Jackson serializes, Swagger documents and EasyPOI maps to spreadsheet columns. Lombok generates
 * the accessors, builder and both constructors.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * <p>
 * FloodControlKeyPoint对象
 * </p>
 *
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false)
@TableName("BASIC_FLOOD_CONTROL_KEY_POINT")
@ApiModel(value = "FloodControlKeyPoint对象", description = "防汛防台防御重点")
public class FloodControlKeyPoint implements Serializable {

    private static final long serialVersionUID=1L;

    /**
     * With IdType.AUTO the database assigns the value on insert, so leave it null when building a
     * new record.
     */
    @ApiModelProperty(value = "主键id")
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    /**
     * fixedIndex = 0 pins this column as the first in the sheet.
     */
    @Excel(name = "防御重点", width = 20, fixedIndex = 0)
    @ApiModelProperty(value = "防御重点")
    @TableField("KEY_POINT")
    private String keyPoint;

    @Excel(name = "名称", width = 30)
    @ApiModelProperty(value = "名称")
    @TableField("NAME")
    private String name;

    @Excel(name = "影响对象", width = 30)
    @ApiModelProperty(value = "影响对象")
    @TableField("INFLUENCE_OBJECT")
    private String influenceObject;

    @Excel(name = "责任人", width = 10)
    @ApiModelProperty(value = "负责人")
    @TableField("CHARGE_MAN")
    private String chargeMan;

    @Excel(name = "手机号码", width = 10)
    @ApiModelProperty(value = "联系方式")
    @TableField("TELEPHONE")
    private String telephone;

    @NotNull(message = "社区关联id不可为空!")
    @ApiModelProperty(value = "社区关联id")
    @TableField("COMMUNITY_ID")
    private Long communityId;

    @TableLogic
    @TableField(value = "IS_DELETED",fill = FieldFill.INSERT)
    private Integer isDeleted;

    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    @JsonIgnore
    private LocalDateTime createTime;

    /**
     * Filled on both insert and update.
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    @JsonIgnore
    private LocalDateTime updateTime;

}
