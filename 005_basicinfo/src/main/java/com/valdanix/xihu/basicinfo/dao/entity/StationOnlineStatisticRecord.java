/*
 * Maps one row of STATION_ONLINE_STATISTIC_RECORD, a per-date summary holding the total station
 * count, a data source count, the number of stations online all day and the number that went
 * offline at least once. It has the same Lombok builder and MyBatis-Plus auto-key setup as the
 * detail entity.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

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
import java.time.LocalDate;

/**
 * <p>
 * 物联设备在线统计
 * </p>
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName("STATION_ONLINE_STATISTIC_RECORD")
@ApiModel(value = "物联设备在线统计", description = "")
public class StationOnlineStatisticRecord implements Serializable {

    /**
     * Pinned so serialized instances stay readable until the field layout changes on purpose.
     */
    private static final long serialVersionUID = 1L;

    /**
     * OBJECTID is generated by the database, so id stays null until an insert returns it.
     */
    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long id;

    /**
     * 统计时间
     */
    @TableField("STATISTIC_TIME")
    @ApiModelProperty("统计时间")
    private LocalDate statisticTime;

    /**
     * 站点总数
     */
    @TableField("TOTAL")
    @ApiModelProperty("站点总数")
    private Integer total;

    /**
     * 数据来源
     */
    @TableField("DATA_SOURCE_COUNT")
    @ApiModelProperty("数据来源")
    private Integer dataSourceCount;

    /**
     * 在线数量（全天在线）
     */
    @TableField("ONLINE_COUNT")
    @ApiModelProperty("在线数量（全天在线）")
    private Integer onlineCount;

    /**
     * 当天离线数量
     */
    @TableField("OFFLINE_COUNT")
    @ApiModelProperty("离线数量（发生过离线）")
    private Integer offlineCount;

}
