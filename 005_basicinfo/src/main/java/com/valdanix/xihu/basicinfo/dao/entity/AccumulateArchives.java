/*
 * Maps one row of the basic_accumulate_archives siltation archive table through MyBatis-Plus
 * annotations, with Lombok generating accessors, equals, a builder and both constructors. Each
 * record ties a river section and river to bed elevations, dredging volumes, data source and
 * responsible units, plus audit columns for creation, update and logical deletion.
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

/**
 * 淤积档案
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName("basic_accumulate_archives")
public class AccumulateArchives implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database assigns this key by auto-increment, so leave it null on insert; MyBatis-Plus
     * writes the generated value back afterwards.
     */
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField("SYSTEM_CODE")
    private String systemCode;

    @ApiModelProperty("河道断面id")
    @TableField("RIVER_FRA_SUR_ID")
    private Long riverFraSurId;

    @TableField("RIVER_ID")
    private Long riverId;

    /**
     * 河底平均高程
     */
    @TableField("AVERAGE_BED_ELEVATION")
    private BigDecimal averageBedElevation;

    /**
     * 顶部地面高度
     */
    @TableField("TOP_GROUP_HEIGHT")
    private BigDecimal topGroundHeight;

    /**
     * 最深河床高程
     */
    @TableField("deepest_bed_elevation")
    private BigDecimal deepestBedElevation;

    /**
     * 数据来源
     */
    @TableField("data_source")
    private Integer dataSource;

    /**
     * 数据来源名称
     */
    @TableField("data_source_name")
    private String dataSourceName;

    /**
     * 疏浚日期
     */
    @TableField("dredging_date")
    private LocalDateTime dredgingDate;

    /**
     * 测量长度
     */
    @TableField("survey_length")
    private BigDecimal surveyLength;

    /**
     * 设计疏浚量
     */
    @TableField("designed_dredging_volume")
    private BigDecimal designedDredgingVolume;

    /**
     * 复核疏浚量
     */
    @TableField("rechecked_dredging_volume")
    private BigDecimal recheckedDredgingVolume;

    /**
     * 施工单位
     */
    @TableField("construction_unit_id")
    private Long constructionUnitId;

    /**
     * 养护单位
     */
    @TableField("maintenance_unit_id")
    private Long maintenanceUnitId;

    /**
     * 标段id
     */
    @TableField("division_id")
    private Long divisionId;

    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Boolean deleted;

    /**
     * Has no fill strategy, unlike the flag above, so it stays null unless set explicitly.
     */
    @TableField("DELETE_TIME")
    private LocalDateTime deleteTime;

    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField("CREATOR_ID")
    private String creatorId;

    /**
     * INSERT_UPDATE fill lets a fill handler stamp this on both insert and update, whereas
     * CREATE_TIME is filled on insert only.
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    @TableField("UPDATE_USER_ID")
    private Long updateUserId;

}
