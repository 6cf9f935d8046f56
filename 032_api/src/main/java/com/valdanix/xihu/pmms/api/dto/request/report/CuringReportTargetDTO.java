package com.valdanix.xihu.pmms.api.dto.request.report;

import lombok.Data;

/**
 * 生态养护统计图实体
 */
@Data
public class CuringReportTargetDTO {

    /**
     * 统计图柱id
     */
    private String colId;

    /**
     * 统计图柱名称
     */
    private String colName;

    /**
     * 柱状图数量
     */
    private Double colVal;

    /**
     * 柱排序
     */
    private Integer colOrder;

    /**
     * 分班类型
     */
    private Integer groupType;

    /**
     * 班组名称
     */
    private String groupName;

    /**
     * 班组排序
     */
    private Integer groupOrder;


}
