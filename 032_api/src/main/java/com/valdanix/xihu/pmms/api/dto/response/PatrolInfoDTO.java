/*
 * Carries one patrol work-condition record as a mutable bean whose getters, setters, equals,
 * hashCode and toString come from Lombok's @Data. It pairs each id (organisation, task, target,
 * staff, river type) with its display name and holds the reported problems as a nested list.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import java.util.List;

import lombok.Data;

/**
 * 巡河工况
 */
@Data
public class PatrolInfoDTO {

    private Long id;
    
    /**
     * 巡查组织单位id
     */
    private Long exeOrgId;

    /**
     * 巡查组织单位名称
     */
    private String exeOrgName;

    /**
     * 巡查依据
     */
    private Integer taskType;

    /**
     * 任务Id
     */
    private Long taskId;

    /**
     * 任务类型名称
     */
    private String taskTypeName;

    /**
     * 巡查目标
     */
    private Long patTarget;

    /**
     * 巡查目标名称
     */
    private String patTargetName;

    /**
     * 巡河次数
     */
    private Integer patNum;

    /**
     * 巡河里程
     */
    private Double patMileage;

    /**
     * 问题上报条数
     */
    private Integer proNum;

    /**
     * 巡查人员
     */
    private Long patStaff;

    /**
     * 人员名称
     */
    private String patStaffName;

    /**
     * 问题列表
     */
    private List<PatrolInfoProDTO> proList;

    /**
     * 河道类型id
     */
    private Integer businessType;

    /**
     * 河道类型名称
     */
    private String businessTypeName;

    /**
     * Per-source problem counts kept beside proNum; nothing here keeps them summed to proNum or
     * matched to proList.
     */
    private Integer eventProNum;

    private Integer selfProNum;

    private Integer recordProNum;

    private Integer planProNum;

    private String code;
}
