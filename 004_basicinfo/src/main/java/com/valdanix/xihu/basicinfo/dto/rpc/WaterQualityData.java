/*
 * Holds one timestamped reading from a water-quality monitoring site, with every measured quantity
 * kept as a string. A computed integer verdict is mapped to the SYNTHESIZE_DECIDE column, and
 * MyBatis-Plus annotations tie the class to a table row.
 */
package com.valdanix.xihu.basicinfo.dto.rpc;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

@Data
public class WaterQualityData implements Serializable {

    private static final long serialVersionUID=1L;
    /**
     * The ID column's value comes from the database's auto-increment.
     */
    @TableId(value = "ID",type = IdType.AUTO)
    private Long id;

    private Long siteId;
    private String siteName;
    private String siteCode;
    /**
     * Readings are strings, so they must be parsed before any numeric comparison.
     */
    private String ph;
    private String zd;
    private String Temp;
    private String ddl;
    private String rjy;
    private String cod;
    private String nd;
    private String zl;
    private LocalDateTime TimeStamp;
    /**
     * 监测点位水质计算值
     */
    @TableField(value = "SYNTHESIZE_DECIDE")
    private Integer synthesizeDecide;
    private Integer isDeleted;
    private LocalDateTime createTime;
    private LocalDateTime updateTime;
}
