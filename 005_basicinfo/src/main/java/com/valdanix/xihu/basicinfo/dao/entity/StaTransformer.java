/*
 * Maps one row of the BASIC_STA_TRANSFORMER table to a MyBatis-Plus entity describing a
 * transformer that belongs to a station via its station ID. Lombok generates the accessors, the
 * builder and both constructors, and the Swagger annotations describe each field for the API docs.
 * The delete flag and both timestamps are marked for automatic fill, so they are set by
 * MyBatis-Plus on write rather than by callers.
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
* 描述：变压器
*/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName(value = "BASIC_STA_TRANSFORMER")
@ApiModel(value="StaTransformer对象", description="变压器")
public class StaTransformer implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Left null on insert; the database's auto-increment assigns the value.
     */
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "站ID")
    @TableField(value = "STATION_ID" )
    private Long stationId;

    @ApiModelProperty(value = "型号")
    @TableField(value = "MODEL" )
    private String model;

    /**
     * Kept as free text, so no unit or numeric check is enforced here.
     */
    @ApiModelProperty(value = "容量")
    @TableField(value = "CAPACITY" )
    private String capacity;

    @ApiModelProperty(value = "是否有电")
    @TableField(value = "ELECTRICITY" )
    private Integer electricity;

    @ApiModelProperty(value = "厂家")
    @TableField(value = "MANUFACTOR" )
    private String manufactor;

    @ApiModelProperty(value = "装机容量")
    @TableField(value = "INSTALLATION_CAPACITY" )
    private String installationCapacity;

    /**
     * The logical-delete column: MyBatis-Plus deletes update this flag instead of removing the
     * row, and its queries skip flagged rows.
     */
    @TableField(value = "IS_DELETED",fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    @TableField(value = "CREATE_TIME",fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * Filled on both insert and update, unlike the creation time, which is filled only on insert.
     */
    @TableField(value = "UPDATE_TIME",fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;


}
