/*
 * Holds one organization's monthly road curing summary: its total count, how many are already
 * patrolled, and the roads counted.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import java.util.List;

import lombok.Data;

@Data
public class RoadCuringMonthlyTitleDTO {
    /**  组织id **/
    private Long orgId;

    /**  组织名称 **/
    private String orgName;

    /**  组织名称简写 **/
    private String orgNameAbb;

    /**  总数 **/
    private Integer total;

    /**  已巡数量 **/
    private Integer exist;

    /**  统计道路 **/
    private List<CuringRoadDTO> roads;
}
