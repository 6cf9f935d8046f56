/*
 * A MyBatis-Plus entity that maps one row of serv_accumulate_monitor_data, a river survey record
 * with sediment measurements, to a serializable Java object. Lombok generates the accessors, the
 * builder and both constructors. Deletion is logical, through a flag column, and the audit
 * timestamps are marked for automatic filling.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDateTime;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName("serv_accumulate_monitor_data")
public class AccumulateMonitorData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * With IdType.AUTO the id is left null on insert, and the database generates the key.
     */
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "RIVER_ID")
    private Long riverId;

    @TableField(value = "RIVER_FRA_SUR_ID")
    @ApiModelProperty("河道断面id")
    private Long riverFraSurId;

    @TableField(value = "survey_date")
    private LocalDateTime surveyDate;


    @TableField(value = "survey_type")
    private String surveyType;

    @TableField(value = "river_length")
    private BigDecimal riverLength;

    @TableField(value = "siltation_volume")
    private BigDecimal siltationVolume;

    @TableField(value = "average_area")
    private BigDecimal averageArea;

    @TableField(value = "silt_thickness")
    private BigDecimal siltThickness;

    @TableField(value = "average_silt_thickness")
    private BigDecimal averageSiltThickness;

    @TableField(value = "riverbed_elevation")
    private BigDecimal riverbedElevation;

    @TableField(value = "river_width")
    private BigDecimal riverWidth;

    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Boolean deleted;

    @TableField(value = "DELETE_TIME")
    private LocalDateTime deleteTime;

    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField(value = "CREATOR_ID")
    private String creatorId;

    /**
     * Marked for filling on both insert and update, while createTime is filled only on insert.
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    @TableField(value = "UPDATE_USER_ID")
    private Long updateUserId;
}
