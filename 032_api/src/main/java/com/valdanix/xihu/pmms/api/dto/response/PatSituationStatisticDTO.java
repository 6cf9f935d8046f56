package com.valdanix.xihu.pmms.api.dto.response;

import lombok.Data;

/**
 * 各水务巡查统计
 *
 */
@Data
public class PatSituationStatisticDTO {

    /**
     * 水务区名称
     */
    private String orgName;
    /**
     * 水务区id
     */
    private Long orgId;

    /**
     * 完成率百分比
     */
    private Double completePer;

    /**
     * 事件总数
     */
    private Integer eventNum;

    /**
     * 自处置事件数
     */
    private Integer selfEventNum;

    /**
     * 巡查次数
     */
    private Integer patNum;

    /**
     * 巡查总里程
     */
    private Double patMileage;


}
