package com.valdanix.xihu.pmms.api.dto.response.selfCase;

import lombok.Data;

/**
 * @Description 自查统计数据 DTO
 */
@Data
public class SelfCaseStatisticsDTO {

    /**
     * 自查总数
     */
    private Integer totalCount = 0;

    /**
     * 已提交数量
     */
    private Integer submitCount = 0;

    /**
     * 已完成数量
     */
    private Integer completedCount = 0;

    /**
     * 待提交数量
     */
    private Integer toBeSubmitCount = 0;

    /**
     * 问题类型数量
     */
    private Integer problemTypeCount = 0;

    /**
     * TOP 3 问题类型
     */
    private String top3Problems = "";

    /**
     * 河道数量
     */
    private Integer riverCount = 0;
}
