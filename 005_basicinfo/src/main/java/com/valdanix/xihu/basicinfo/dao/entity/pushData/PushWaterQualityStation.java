/*
 * Maps one row of the BASIC_WATER_QUALITY_STATION table to a MyBatis-Plus entity, with Lombok
 * generating accessors, a builder and both constructors. Swagger annotations describe each column
 * for the API docs.
 */
package com.valdanix.xihu.basicinfo.dao.entity.pushData;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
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

/**
 * The no-args constructor is kept alongside the builder because MyBatis-Plus instantiates entities
 * reflectively before setting fields.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@TableName("BASIC_WATER_QUALITY_STATION")
@ApiModel(value="WaterQualityStation对象", description="")
public class PushWaterQualityStation implements Serializable {


    private static final long serialVersionUID = 1L;

    /**
     * The database assigns this auto-increment key, so it stays null on a new object until
     * MyBatis-Plus writes the generated value back after insert.
     */
    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long id;
    @TableField("BELONG_RIVER_ID")
    @ApiModelProperty("所属河道id")
    private Long belongRiverId;
    @TableField("SITE_NAME")
    @ApiModelProperty("监测点名称")
    private String siteName;
    @TableField("SITE_CODE")
    @ApiModelProperty("监测点编号")
    private String siteCode;
    @TableField("ADDRESS")
    @ApiModelProperty("所在地址")
    private String address;
    @TableField("DEVICE_CODE")
    @ApiModelProperty("检测设备编码")
    private String deviceCode;
    @TableField("LONGITUDE")
    @ApiModelProperty("经度")
    private String longitude;
    @TableField("LATITUDE")
    @ApiModelProperty("纬度")
    private String latitude;
    @TableField("MANAGER_ORG_ID")
    @ApiModelProperty("管理单位id")
    private Long managerOrgId;
    @TableField("MANAGER_ORG_NAME")
    @ApiModelProperty("管理单位名称")
    private String managerOrgName;
    /**
     * Set only on insert through MyBatis-Plus auto-fill, so callers can leave it null.
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * Refreshed on both insert and update by the same auto-fill mechanism.
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;


}
