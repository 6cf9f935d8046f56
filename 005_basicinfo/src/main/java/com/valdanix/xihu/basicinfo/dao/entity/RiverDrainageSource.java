/*
 * Maps one row of BASIC_RIVER_DRAINAGE_SOURCE to a MyBatis-Plus entity for a source that drains
 * into a river, holding its area, enterprise count, discharge factor and characteristic pollutant.
 * Lombok generates accessors, a builder and both constructors, and the Swagger annotations label
 * each field in the API docs.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonIgnore;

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
 * 入河排水源头
 * </p>
 */
@TableName("BASIC_RIVER_DRAINAGE_SOURCE")
@ApiModel(value="RiverDrainageSource对象", description="入河排水源头")
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class RiverDrainageSource implements Serializable {

    private static final long serialVersionUID=1L;

    /**
     * Left null on insert so that the database's auto-increment assigns the primary key.
     */
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "名称")
    @TableField("NAME")
    private String name;

    @ApiModelProperty(value = "源头区域")
    @TableField("SOURCE_AREA")
    private String sourceArea;

    @ApiModelProperty(value = "区域面积")
    @TableField("AREA")
    private Double area;

    @ApiModelProperty(value = "企业数量")
    @TableField("ENTERPRISE_NUM")
    private Long enterpriseNum;

    @ApiModelProperty(value = "排放因子")
    @TableField("DISCHARGE_FACTOR")
    private String dischargeFactor;

    @ApiModelProperty(value = "特征污染物")
    @TableField("PARTICULAR_POLLUTANT")
    private String particularPollutant;

    /**
     * Logical-delete flag: MyBatis-Plus adds its not-deleted condition to queries and turns
     * deletes into updates of this column. It is also kept out of JSON output and hidden from the
     * API docs.
     */
    @ApiModelProperty(hidden = true)
    @JsonIgnore
    @TableLogic
    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    private Integer isDeleted;

    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * Marked for automatic fill on both insert and update, unlike createTime, which is filled only
     * on insert.
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;


}
