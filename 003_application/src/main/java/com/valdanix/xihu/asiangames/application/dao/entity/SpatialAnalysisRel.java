/*
 * Maps ASIAN_SPATIAL_ANALYSIS_REL, a link table that binds one business record, named by
 * businessId plus businessType, to entities named by entityType plus entityId. Keys are input ids
 * tied to ASIAN_SPATIAL_ANALYSIS_REL_SEQ.
 */
package com.valdanix.xihu.asiangames.application.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.KeySequence;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 空间数据分析关系绑定
 */
@Data
@TableName("ASIAN_SPATIAL_ANALYSIS_REL")
@KeySequence("ASIAN_SPATIAL_ANALYSIS_REL_SEQ")
@ApiModel(value = "SpatialAnalysisRel对象", description = "空间数据分析关系绑定")
public class SpatialAnalysisRel implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    @ApiModelProperty(value = "业务id")
    @TableField("BUSINESS_ID")
    private Long businessId;

    /**
     * Both type columns are needed, because an id alone is ambiguous across business or entity
     * kinds.
     */
    @ApiModelProperty(value = "业务类型")
    @TableField("BUSINESS_TYPE")
    private Integer businessType;

    @ApiModelProperty(value = "主体类型")
    @TableField("ENTITY_TYPE")
    private Integer entityType;

    @ApiModelProperty(value = "主体id")
    @TableField("ENTITY_ID")
    private Long entityId;
}
