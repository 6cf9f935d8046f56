package com.valdanix.xihu.pmms.api.dto.response;

import lombok.Data;

/**
 * 今日统计
 */
@Data
public class PatTodayStatisticDTO {

    /**
     * 今日巡河数量
     */
    private Integer patRiverNum;

    /**
     * 在线人员数量
     */
    private Integer onlinePeopleNum;

    /**
     * 在线车辆数量
     */
    private Integer onlineCar;

    /**
     * 在线船只数量
     */
    private Integer onlineBoat;

    /**
     * 河道覆盖率
     */
    private Double patCoverPercent;

    /**
     * 今日巡河里程
     */
    private Double patMileage;
}
