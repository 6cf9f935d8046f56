/*
 * Maps rows of DTS_LINE_LIST to a river line record: its river, its order and name, and start and
 * end points given both as GPS longitude/latitude and as X/Y coordinates, all stored as strings.
 * Lombok generates the accessors, equals/hashCode, a builder and both constructors. Because
 * IS_DELETED carries @TableLogic, MyBatis-Plus turns deletes through its mapper into updates of
 * that column and adds a filter on it to its generated queries. The creation and update timestamps
 * and the delete flag are marked for automatic fill on insert, and UPDATE_TIME also on update.
 */
package com.valdanix.xihu.basicinfo.dao.entity.ras;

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
import java.time.LocalDateTime;

/**
 * 河道-线表
 */

@Data
@Builder
@TableName("DTS_LINE_LIST")
@NoArgsConstructor
@AllArgsConstructor
public class LineList implements Serializable {
    /**
     * Fixed so that the serialized form of the class stays readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;
    /**
     * OBJECT_ID is the primary key, generated by the database's auto-increment under IdType.AUTO,
     * so it should stay null before insert. It is separate from the ID column, which holds the
     * line ID.
     */
    @TableId(value = "OBJECT_ID", type = IdType.AUTO)
    private Long objectId;

    /**
     * 线ID
     */
    @TableField(value = "ID")
    private Long id;

    /**
     * 河道ID
     */
    @TableField(value = "RIVERS_ID")
    private Long riversId;

    /**
     * 线序
     */
    @TableField(value = "LINE_ORDER")
    private Long lineOrder;

    /**
     * 线名字
     */
    @TableField(value = "LINE_NAME")
    private String lineName;

    /**
     * 起点经度
     */
    @ApiModelProperty(value = "起点经度")
    @TableField(value = "START_GPS_LNG")
    private String startGpsLng;

    /**
     * 起点纬度
     */
    @ApiModelProperty(value = "起点纬度")
    @TableField(value = "START_GPS_LAT")
    private String startGpsLat;

    /**
     * 起点X坐标
     */
    @ApiModelProperty(value = "起点X坐标")
    @TableField(value = "START_X")
    private String startX;

    /**
     * 起点Y坐标
     */
    @ApiModelProperty(value = "起点Y坐标")
    @TableField(value = "START_Y")
    private String startY;

    /**
     * 终点经度
     */
    @ApiModelProperty(value = "终点经度")
    @TableField(value = "END_GPS_LNG")
    private String endGpsLng;

    /**
     * 终点纬度
     */
    @ApiModelProperty(value = "终点纬度")
    @TableField(value = "END_GPS_LAT")
    private String endGpsLat;

    /**
     * 终点X坐标
     */
    @ApiModelProperty(value = "终点X坐标")
    @TableField(value = "END_X")
    private String endX;

    /**
     * 终点Y坐标
     */
    @ApiModelProperty(value = "终点Y坐标")
    @TableField(value = "END_Y")
    private String endY;

    /**
     * 创建日期
     */
    @TableField(value = "CREATE_DATE")
    private String createDate;

    /**
     * 年月
     */
    @TableField(value = "YEAR_MONTH")
    private String yearMonth;

    /**
     * 是否删除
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
}
