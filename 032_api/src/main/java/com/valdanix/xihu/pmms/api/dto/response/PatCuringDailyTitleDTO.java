/*
 * Holds one organization's identity, abbreviated name, river totals and river list for an
 * inspection-list response; Lombok generates accessors.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import java.util.List;

import lombok.Data;

/**
* 巡检列表相关数据
*/
@Data
public class PatCuringDailyTitleDTO {
    /**
     * Groups the counts and rivers below under one organization.
     */
    private Long orgId;
    private String orgName;
    //机构名称简写
    private String orgNameAbb;
    //河道总数
    private Integer total;
    //参与巡检的河道数量
    private Integer exist;
    //对应的河道列表
    private List<CuringRiverDTO> rivers;
}
