/*
 * Monitoring station row with a caller-assigned objectid. belongRiverId is a plain column with no
 * declared relation. isDeleted is a logical-delete flag, so mapper deletes only set it and
 * generated queries skip flagged stations.
 */
package com.valdanix.xihu.waterenv.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.annotation.TableLogic;

import java.io.Serializable;

import lombok.Data;

/**
 * 水质自动监测站
 */
@Data
@TableName("WATER_QUALITY_STATION")
public class WaterQualityStation implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "OBJECTID", type = IdType.INPUT)
    private Long objectid;

    @TableField("SITE_NAME")
    private String siteName;

    /** 与实时数据的 siteId 对应 */
    @TableField("SITE_CODE")
    private String siteCode;

    @TableField("BELONG_RIVER_ID")
    private Long belongRiverId;

    /** 所属区划（字典 DTRB0004 的值） */
    @TableField("DISTRICT")
    private Long district;

    @TableField("IS_DELETED")
    @TableLogic
    private Integer isDeleted;

}
