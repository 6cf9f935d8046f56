/*
 * Holds, for one warning level, the warned device count, the device total and their share.
 */
package com.valdanix.xihu.basicinfo.dto.manhole;

import lombok.Data;

/**
 * @ClassName ManHoleWarningDistributeDTO
 * @Description 窨井预警分布
 */
@Data
public class ManHoleWarningDistributeDTO {

    /**
     *  预警级别
     */
    private Integer warningMsgLevel;

    /**
     *  预警设备
     */
    private Integer deviceNum;

    /**
     *  设备总数
     */
    private Integer deviceTotal;

    /**
     *   设备占比
     */
    private Double devicePer;

    /**
     * devicePer is not set here and stays null until its setter is called; this is the only
     * declared constructor.
     */
    public ManHoleWarningDistributeDTO(Integer warningMsgLevel, Integer deviceNum, Integer deviceTotal) {
        this.warningMsgLevel = warningMsgLevel;
        this.deviceNum = deviceNum;
        this.deviceTotal = deviceTotal;
    }
}
