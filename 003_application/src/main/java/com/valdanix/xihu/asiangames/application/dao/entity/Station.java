/*
 * MyBatis-Plus entity mapped to table BASIC_STATION, one row per station. Lombok generates
 * accessors, equals/hashCode, both constructors and a builder. Key generation draws on the
 * sequence STATION_ID_SEQ. Deletes are logical through the IS_DELETED flag, and the creation and
 * update timestamps are marked for automatic filling.
 */
package com.valdanix.xihu.asiangames.application.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.KeySequence;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * <p>
 * Station对象
 * </p>
 */
@Data
@EqualsAndHashCode
@AllArgsConstructor
@TableName("BASIC_STATION")
@KeySequence("STATION_ID_SEQ")
@NoArgsConstructor
@Builder
@ApiModel(value = "Station对象", description = "")
public class Station implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableField("OBJECTID")
    @TableId
    private Long objectid;

    @ApiModelProperty(value = "站点名称")
    @TableField("NAME")
    private String name;

    @ApiModelProperty(value = "站点类型 1.水闸站 2.泵站")
    @TableField("TYPE")
    private Integer type;

    @ApiModelProperty(value = "河道id")
    @TableField("RIVER_ID")
    private Long riverId;

    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    /**
     * Filled only on insert, so later updates leave the creation time unchanged.
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * Filled on both insert and update, so it tracks the latest write made through MyBatis-Plus.
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    /**
     * The SHAPE column is held as a plain string, with no conversion in this class.
     */
    @TableField("SHAPE")
    private String shape;

    @ApiModelProperty(value = "编码")
    @TableField("CODE")
    private String code;

    @ApiModelProperty(value = "分片")
    @TableField("ZONE")
    private String zone;

    @ApiModelProperty(value = "数据编码，用于关联实时数据")
    @TableField("DATA_CODE")
    private String dataCode;

    @ApiModelProperty(value = "是否在线 1.在线 0.离线")
    @TableField("IS_ONLINE")
    private Integer isOnline;

    @ApiModelProperty(value = "规格")
    @TableField("STANDARD")
    private String standard;

    @ApiModelProperty(value = "最后接收数据的时间")
    @TableField("LAST_RECIEVE_TIME")
    private LocalDateTime lastRecieveTime;

    @ApiModelProperty(value = "对接市平台闸泵站id")
    @TableField("RELATION_CODE")
    private String relationCode;
}
