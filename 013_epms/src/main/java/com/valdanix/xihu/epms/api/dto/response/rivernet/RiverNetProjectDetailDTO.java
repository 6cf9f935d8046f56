/*
 * Holds one project's detail in a response through Lombok @Data accessors; river fields are
 * comma-separated text.
 */
package com.valdanix.xihu.epms.api.dto.response.rivernet;

import lombok.Data;

/**
 * 项目详情
 */
@Data
public class RiverNetProjectDetailDTO {
    /**
     * Boxed, so null when unset.
     */
    private Long objectid;
    /**
     * 名称
     */
    private String name;
    /**
     * 项目编号
     */
    private String code;
    /**
     * 涉河河道id 多个使用逗号分隔
     */
    private String riverIds;
    /**
     * 涉河河道名称 多个使用逗号分隔
     */
    private String riverNames;
    /**
     * 许可结束时间
     */
    private String licenseEndTime;
    /**
     * 主管部门id
     */
    private Long manageOrgId;
    /**
     * 主管部门名称
     */
    private String manageOrgName;
    /**
     * 逾期状态
     */
    private Integer overdueStatus;
    /**
     * Text form of overdueStatus; nothing here keeps the two in step, so whoever sets one must set
     * the other.
     */
    private String overdueStatusStr;
    /**
     * 建设单位
     */
    private String counterpart;
    /**
     * 完工状态
     */
    private String finishStatus;
}
