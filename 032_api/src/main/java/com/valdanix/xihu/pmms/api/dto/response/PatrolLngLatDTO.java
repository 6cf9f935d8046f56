package com.valdanix.xihu.pmms.api.dto.response;

import java.util.List;

import lombok.Data;

/**
 * @Description 巡河记录经纬度分布
 */
@Data
public class PatrolLngLatDTO {

    /**
     * 事件上报经纬度分布列表
     */
    private List<ReportFormPageDTO> eventReportList;

    /**
     * 自查事件经纬度分布列表
     */
    private List<ReportFormPageDTO> selfList;

    /**
     * 巡河记录经纬度分布列表
     */
    private List<TaskPatrolRecordPageDTO> taskPatrolRecordList;
}
