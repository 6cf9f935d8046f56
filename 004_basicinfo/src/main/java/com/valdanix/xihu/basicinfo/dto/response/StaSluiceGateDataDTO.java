package com.valdanix.xihu.basicinfo.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class StaSluiceGateDataDTO {

    private Long id;

    private String stationCode;

    /**
    * 闸阀门编码  --> gate
    */
    private String sluiceGateCode;

    /**
    * 远方状态信号（YFZTXLV） --> remote
    */
    private String remoteSignal;

    /**
    * 开到位状态信号（KDWZTXLV） --> up
    */
    private String upSignal;

    /**
    * 关到位状态信号（GDWZTXLV） --> down
    */
    private String downSignal;

    /**
    * 全开信号（QKXLV）
    */
    private String allOpenSignal;

    /**
    * 全关信号（QGXLV）
    */
    private String allCloseSignal;

    /**
    * 开度 --> rate2
    */
    private String openDegree;

    /**
    * 故障信号（GZXLV） --> fault
    */
    private String errorSignal;

    /**
    * 内侧水位（NCSWKZLV） --> wl1
    */
    private String inlandWaterLevel;

    /**
    * 外侧水位（WCSWKZLV） --> wl2
    */
    private String outlandWaterLevel;

    /**
    * 数据采集时间
    */
    private LocalDateTime collectTime;

    /**
    * 创建时间
    */
    private LocalDateTime createTime;
}
