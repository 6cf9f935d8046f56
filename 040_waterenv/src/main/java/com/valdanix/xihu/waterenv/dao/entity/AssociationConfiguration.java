/*
 * Maps one row of the ASSOCIATION_CONFIGURATION table through MyBatis-Plus. Each row ties a named
 * association to the ids of a water-quality section, a monitoring station, and water-level,
 * rainfall and flow stations, plus a type field.
 */
package com.valdanix.xihu.waterenv.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.KeySequence;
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

@TableName("ASSOCIATION_CONFIGURATION")
@KeySequence("ASSOCIATION_CONFIGURATION_ID")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel(value = "AssociationConfiguration对象", description = "关联配置")
public class AssociationConfiguration implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    @ApiModelProperty("关联名称")
    @TableField("ASSO_NAME")
    private String assoName;

    @ApiModelProperty("水质断面id")
    @TableField("FRACTURE_ID")
    private Long fractureId;

    @ApiModelProperty("水质监测站id")
    @TableField("WATER_QUALITY_ID")
    private Long waterQualityId;

    @ApiModelProperty("水位站id")
    @TableField("WATER_LEVEL_ID")
    private Long waterLevelId;

    @ApiModelProperty("雨量站id")
    @TableField("RAIN_FALL_ID")
    private Long rainFallId;

    @ApiModelProperty("流量站id")
    @TableField("FLOW_ID")
    private Long flowId;

    /**
     * Marked for automatic fill on insert only, so updates do not set it; updateTime below is
     * filled on both insert and update.
     */
    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    private Integer isDeleted;

    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    /**
     * Value 1 marks a water-quality section association and 2 a monitoring-point one.
     */
    @ApiModelProperty("关联类型：水质断面 1、水质监测点 2")
    @TableField("ASSO_TYPE")
    private Integer assoType;
}
