/*
 * Maps one row of the BASIC_STATION table to a MyBatis-Plus entity, with Lombok generating the
 * accessors, a builder and both constructors, and Swagger annotations describing the fields for
 * API docs. Each field is bound to its column by name. The id comes from the database, and the
 * deletion flag and timestamps are marked for MyBatis-Plus automatic fill instead of being set by
 * callers.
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
 * Station对象
 * </p>
 *
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@TableName("BASIC_STATION")
@ApiModel(value = "Station对象", description = "")
public class Station implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IdType.AUTO leaves this null on insert so the database's auto-increment generates the key,
     * which MyBatis-Plus then writes back into this field.
     */
    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    @TableField("NAME")
    @ApiModelProperty(value = "站点名称")
    private String name;

    @TableField("TYPE")
    @ApiModelProperty(value = "站点类型 1.水闸站 2.泵站")
    private Integer type;

    @TableField("RIVER_ID")
    @ApiModelProperty(value = "河道id")
    private Long riverId;

    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * Marked for fill on both insert and update, unlike createTime, which is filled only on
     * insert.
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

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

    @TableField("IS_ONLINE")
    @ApiModelProperty(value = "是否在线 1.在线 0.离线")
    private Integer isOnline;

    @TableField("STANDARD")
    @ApiModelProperty(value = "规格")
    private String standard;

    @TableField("LAST_RECIEVE_TIME")
    @ApiModelProperty(value = "最后接收数据的时间")
    private LocalDateTime lastRecieveTime;

    @TableField("RELATION_CODE")
    @ApiModelProperty(value = "对接市平台闸泵站id")
    private String relationCode;

}
