package com.valdanix.xihu.pmms.api.dto.response;

import lombok.Data;

/**
 * 河道巡查统计
 *
 */
@Data
public class PatRiverStatisticDTO {

    /**
     * 河道名称
     */
    private String riverName;
    /**
     * 河道id
     */
    private Long riverId;

    /**
     * 河道管网等实体id
     */
    private Long entityId;

    /**
     * 河道管网等实体类型id
     */
    private Long entityTypeId;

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

    /**
     * 养护单位名称
     */
    private String curingOrgName;


}
