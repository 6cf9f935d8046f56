/*
 * Holds the form data for saving a pump station's other facilities: the duty-room, greening and
 * road areas, the bridge, monitoring video, level gauges, the monitoring system, bandwidth, the
 * sand sink, navigation marks and photo file names. Bean Validation rejects it only when stationId
 * is null, and every other field may be left null.
 */
package com.valdanix.xihu.basicinfo.dto.request.station;

import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

@Data
public class StaPumpOtherFacSaveDTO {
    /**
     * 主键
     */
    private Long id;


    /**
     * 泵站人员值班用房占地面积（m2）
     */
    private Double pumManCurArea;

    /**
     * 值班室围墙尺寸
     */
    private String wall;

    /**
     * 全站绿化占地面积（㎡）
     */
    private Double staGreArea;

    /**
     * 全站道路占地面积（㎡）
     */
    private Double staWalkwayArea;

    /**
     * 桥梁形式
     */
    private String bridgeMode;

    /**
     * 桥梁总长/单孔跨径（m）
     */
    private String bridgeSpan;

    /**
     * 监控视频型号
     */
    private String monVideoModel;

    /**
     * 监控视频数量
     */
    private Long monVidNum;

    /**
     * 液位计型号
     */
    private String monWatLevelModel;

    /**
     * 液位计数量
     */
    private Long monWatLevelNum;

    /**
     * 泵站监控系统型号、主要组成
     */
    private String sluStaMonSysMod;

    /**
     * 网络带宽
     */
    private Integer netBandWidth;

    /**
     * 沉沙池尺寸
     */
    private String sandSinkSize;

    /**
     * 沉沙池渠道数量
     */
    private Long sandSinkChaNum;

    /**
     * 航标型号
     */
    private String pharosModel;

    /**
     * 航标设备数量
     */
    private Long pharosNum;

    /**
     * 站点id
     */
    @NotNull(message = "站点id不能为空！")
    private Long stationId;

    /**
     * 照片文件名称
     */
    private List<String> pics;
}
