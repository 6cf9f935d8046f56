/*
 * Maps one row of BASIC_STA_PUMP_OTHER_FAC, the miscellaneous facilities of a pump station
 * (STATION_ID). It covers areas, wall and bridge details, monitoring video and water-level
 * equipment, network bandwidth, sand sink, and PHAROS model and count.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_STA_PUMP_OTHER_FAC
 */
@Data
@TableName("BASIC_STA_PUMP_OTHER_FAC")
public class StaPumpOtherFac implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "STATION_ID")
    private Long stationId;

    @TableField(value = "PUM_MAN_CUR_AREA")
    private Double pumManCurArea;

    @TableField(value = "WALL")
    private String wall;

    @TableField(value = "STA_GRE_AREA")
    private Double staGreArea;

    @TableField(value = "STA_WALKWAY_AREA")
    private Double staWalkwayArea;

    @TableField(value = "BRIDGE_MODE")
    private String bridgeMode;

    @TableField(value = "BRIDGE_SPAN")
    private String bridgeSpan;

    /**
     * Equipment is recorded as model-and-count pairs for video, water level, sand sink channels
     * and PHAROS. Counts are boxed Long, so an unset count reads as null, not zero.
     */
    @TableField(value = "MON_VIDEO_MODEL")
    private String monVideoModel;

    @TableField(value = "MON_VID_NUM")
    private Long monVidNum;

    @TableField(value = "MON_WAT_LEVEL_MODEL")
    private String monWatLevelModel;

    @TableField(value = "MON_WAT_LEVEL_NUM")
    private Long monWatLevelNum;

    @TableField(value = "SLU_STA_MON_SYS_MOD")
    private String sluStaMonSysMod;

    /**
     * An integer code whose display text sits in NET_BAND_WIDTH_NAME; nothing here keeps the two
     * in step.
     */
    @TableField(value = "NET_BAND_WIDTH")
    private Integer netBandWidth;

    @TableField(value = "SAND_SINK_SIZE")
    private String sandSinkSize;

    @TableField(value = "SAND_SINK_CHA_NUM")
    private Long sandSinkChaNum;

    @TableField(value = "PHAROS_MODEL")
    private String pharosModel;

    @TableField(value = "PHAROS_NUM")
    private Long pharosNum;

    @TableField(value = "NET_BAND_WIDTH_NAME")
    private String netBandWidthName;
}
