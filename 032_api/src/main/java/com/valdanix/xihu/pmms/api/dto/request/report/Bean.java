package com.valdanix.xihu.pmms.api.dto.request.report;

import java.util.List;

import lombok.Data;

/**
 * 巡检上报数据
 */
@Data
public class Bean {
    /**
     * 巡检任务id
     */
    private String targetId;

    /**
     * 巡检任务名
     */
    private String targetName;

    /**
     * 巡检任务类别
     */
    private Integer targetType;

    /**
     * 巡检id
     */
    private String inspId;

    /**
     * 巡检人id
     */
    private String staffId;

    /**
     * 巡检开始时间
     */
    private String beginTime;

    /**
     * 巡检结束时间
     */
    private String endTime;

    /**
     * 巡检项
     */
    private List<InspectionItemDTO> insItems;

    /**
     * 问题描述
     */
    private String question;

    /**
     * 巡检里程
     */
    private Integer distance;

    /**
     * 用时
     */
    private Integer duration;

    /**
     * 上报类别
     */
    private String insType;

    /**
     * 巡检上报图片
     */
    private String pictures;

    /**
     * 巡检上报视频
     */
    private String videos;

    /**
     * 巡检轨迹
     */
    private List<Trajectory> trajectory;
}
