/*
 * Carries the input for saving a patrol form; Lombok's @Data generates getters, setters, equals,
 * hashCode and toString for every field.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import java.util.List;

import lombok.Data;

/**
 * 巡查表单保存入参
 */
@Data
public class StaPatrolFormSaveRequest {

    /** 表单ID */
    private Long id;

    private Long taskId;

    private Long staId;

    /** 站点类型 */
    private Integer staType;

    private String patrolNo;

    /** 问题ID列表 */
    private List<Long> questionIds;

    /**
     * Pump and gate states use the same DeviceStatusDTO type but are kept in separate lists.
     */
    private List<DeviceStatusDTO> pumpStatus;

    private List<DeviceStatusDTO> gateStatus;

    private String summary;

    /** 0-暂存，1-提交 */
    private Integer isSubmit;

    /** 图片ids */
    private String picIds;

    /** 视频ids */
    private String videoIds;
}
