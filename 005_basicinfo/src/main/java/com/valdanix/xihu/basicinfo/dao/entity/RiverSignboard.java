/*
 * Maps BASIC_RIVER_SIGNBOARD rows through MyBatis-Plus: a coded sign on a river with several text
 * coordinate forms, an Integer category with its stored name, and a picture count.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_RIVER_SIGNBOARD
 */
@Data
@TableName("BASIC_RIVER_SIGNBOARD")
public class RiverSignboard implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    @TableField(value = "CODE")
    private String code;

    /**
     * coordinateX, coordinateY, latitude, longitude and the combined coordinate are separate text
     * columns. Nothing here derives one from another, so they can diverge.
     */
    @TableField(value = "COORDINATE_X")
    private String coordinateX;

    @TableField(value = "COORDINATE_Y")
    private String coordinateY;

    @TableField(value = "LATITUDE")
    private String latitude;

    @TableField(value = "LONGITUDE")
    private String longitude;

    @TableField(value = "RIVER_ID")
    private Long riverId;

    @TableField(value = "CATEGORY")
    private Integer category;

    @TableField(value = "COORDINATE")
    private String coordinate;

    @TableField(value = "CATEGORY_NAME")
    private String categoryName;

    /**
     * A stored count, not computed from any picture rows, so it changes only when a writer sets
     * it.
     */
    @TableField(value = "PIC_COUNT")
    private Integer picCount;
}
