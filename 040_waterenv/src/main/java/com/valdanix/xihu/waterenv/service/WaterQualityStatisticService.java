package com.valdanix.xihu.waterenv.service;

import com.valdanix.xihu.waterenv.api.dto.WaterQualityAssessDTO;
import com.valdanix.xihu.waterenv.api.dto.WaterQualityRiverDTO;
import com.valdanix.xihu.waterenv.api.dto.WaterQualitySituationDTO;

import java.time.LocalDate;
import java.util.List;

/**
 *  水质相关统计
 */
public interface WaterQualityStatisticService {

    /**
     * 消息通知
     *
     * @param time 时间
     * @return 统计结果
     */
    WaterQualitySituationDTO situation(LocalDate time);


    /**
     * 水质考核
     *
     * @return 统计结果
     */
    WaterQualityAssessDTO assess(LocalDate time);

    /**
     * 河道排名
     *
     * @param time 时间
     * @return 统计结果
     */
    List<WaterQualityRiverDTO> riverRank(LocalDate time);

    /**
     * 获取最新时间
     *
     * @return 最新时间
     */
    Long getLatestTime();

}
