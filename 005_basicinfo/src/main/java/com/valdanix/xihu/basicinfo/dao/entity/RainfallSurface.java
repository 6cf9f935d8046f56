/*
 * MyBatis-Plus entity for one RAINFALL_SURFACE row, holding the areal rainfall value for an area
 * code, an online flag and the time of that reading.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * 面雨量
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName("RAINFALL_SURFACE")
@ApiModel(value="RainfallSurface对象", description="面雨量")
public class RainfallSurface implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The key column is OBJECTID, and IdType.AUTO leaves its value to the database.
     */
    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    @TableField("CODE")
    private String code;

    @TableField("REAL_VALUE")
    private Double realValue;

    @TableField("IS_ONLINE")
    private Integer isOnline;

    /**
     * Pairs with realValue to show when that reading was taken.
     */
    @TableField("REAL_VALUE_TIME")
    private LocalDateTime realValueTime;
}
